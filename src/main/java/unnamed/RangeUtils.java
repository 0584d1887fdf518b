/*
 * Static integer range helpers for text positions.
 */
package unnamed;

/** Compose text's range helpers. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** Whether [lStart, lEnd) and [rStart, rEnd) overlap. */
    public static boolean intersects(int lStart, int lEnd, int rStart, int rEnd) {
        // Example: [2,5) and [4,8) give max 4 < min 5, true; [2,4) and [4,8) give 4 < 4, false, so
        // ranges that only touch do not overlap.
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd);
    }
}
