/*
 * A unique state marker and a close helper that keeps the primary failure.
 */
package unnamed;

/** kotlinx.coroutines' JobSupport constants and Kotlin's closeFinally. */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Compared by identity only.
     */
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    /** The value inside an incomplete-state box, or the state itself. */
    public static Object unboxState(Object state) {
        return state;
    }

    /**
     * A null closeable does nothing. A close failure is added to cause as suppressed, so the
     * caller's exception stays primary; with no cause, the close failure is thrown wrapped in a
     * RuntimeException.
     */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause == null) {
                throw new RuntimeException(t);
            }
            cause.addSuppressed(t);
        }
    }
}
