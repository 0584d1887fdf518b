/*
 * Builds a packed sp TextUnit by delegating to DpUnits.sp.
 */
package unnamed;

/** TextUnit values, packed. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return DpUnits.sp(value);
    }
}
