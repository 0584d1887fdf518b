/*
 * A token type with one shared instance, DefaultEffects, and no state.
 */
package unnamed;

/** Material motion scheme tokens. */
public final class MotionToken {
    public static final MotionToken DefaultEffects = new MotionToken();
}
