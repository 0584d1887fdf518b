/*
 * Static forwards to kotlinx.coroutines scope cancellation and to the close step of Kotlin's
 * Closeable.use.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Coroutine statics under the files' name. */
public final class NetworkMonitor {
    /** CoroutineScope.cancel(cause). */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        // Cancels the scope's job with cause; a scope whose context has no Job makes this throw
        // IllegalStateException.
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** Closeable.use's close: a close failure is added to the pending error. */
    public static void closeSafely(Closeable closeable, Throwable cause) {
        // With a null cause, close runs plainly and its exception propagates to the caller.
        CloseableKt.closeFinally(closeable, cause);
    }
}
