/*
 * Holds an int path fill type constant; the class cannot be instantiated.
 */
package unnamed;

/** PathFillType values. */
public final class Units {
    private Units() {
    }

    /** NonZero. */
    public static final int fillType = 0;
}
