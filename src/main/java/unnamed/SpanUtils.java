/*
 * Measures a packed text range by the distance between its two 32-bit halves.
 */
package unnamed;

/** TextRange helpers. */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** TextRange.Zero's start. */
    public static final int origin = 0;

    /** A packed TextRange's length (max - min). */
    public static int length(long range) {
        // With an upper half of 7 and a lower half of 3, the result is |3 - 7| = 4, and swapped
        // halves give the same length.
        return Math.abs((int) (range & 0xffffffffL) - (int) (range >> 32));
    }
}
