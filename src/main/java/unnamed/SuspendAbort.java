/*
 * Carries the failure that stopped a resumption. The cause goes to the superclass and is also
 * exposed as a public field.
 */
package unnamed;

/** kotlinx.coroutines' DispatchException: a failure to resume, with its cause. */
public final class SuspendAbort extends RuntimeException {
    public final Throwable cause;

    public SuspendAbort(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
