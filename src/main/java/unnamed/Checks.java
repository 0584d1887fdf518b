/*
 * Throws IllegalArgumentException with a given message, or ArrayIndexOutOfBoundsException for a
 * bad byte range.
 */
package unnamed;

/**
 * Kotlin's require / throwIllegalArgument helpers under other names; each always throws.
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message is prefix followed by value. */
    public static void failWith(String value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /** okio's checkOffsetAndCount. */
    public static void checkOffsetAndCount(int size, long offset, int byteCount) {
        // ORing offset and byteCount gives a negative number when either is negative, and size -
        // offset < byteCount rejects ranges that run past the end. With size 10 and offset 8,
        // byteCount 3 throws while byteCount 2 passes.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
