/*
 * Wraps a throwable as a failed result state; the two-argument constructor drops the handled flag
 * and delegates to the one-argument form.
 */
package unnamed;

public final class Failure extends ResultState {
    public final Throwable cause;

    public Failure(Throwable th) {
        this.cause = th;
    }

    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }

    /** kotlinx.coroutines' CompletedExceptionally(cause, handled). */
    public Failure(Throwable th, boolean handled) {
        this(th);
    }
}
