/*
 * Returns the given motion token itself wherever callers ask for a motion spec.
 */
package unnamed;

/** Material motion scheme specs. */
public final class ModifierDefaults {
    private ModifierDefaults() {
    }

    public static Object motionSpec(MotionToken token, Composer composer) {
        return token;
    }
}
