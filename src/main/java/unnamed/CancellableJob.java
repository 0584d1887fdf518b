/*
 * A cancellation that carries the coroutine whose timeout ran out, so handlers can tell which one
 * timed out. Being a CancellationException, it counts as cancelling the coroutine rather than
 * failing it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** kotlinx.coroutines' TimeoutCancellationException, with the coroutine that timed out. */
public final class CancellableJob extends CancellationException {
    public final Object coroutine;

    public CancellableJob(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
