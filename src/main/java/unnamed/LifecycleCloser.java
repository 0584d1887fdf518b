/*
 * Ties a coroutine scope to lifecycle callbacks: start does nothing, while stop and destroy both
 * end the scope, through its own shutdown when it is a ManagedScope and otherwise by cancelling it
 * with a CancellationCause.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleCloser implements LifecycleListener {

    public final CoroutineScope scope;

    public LifecycleCloser(final CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope instanceof ManagedScope) {
            ((ManagedScope) coroutineScope).shutdown();
            return;
        }
        // A plain scope has no shutdown, so it is cancelled through NetworkMonitor.cancel.
        NetworkMonitor.cancel(coroutineScope, new CancellationCause(1));
    }

    @Override
    public final void onDestroy() {
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope instanceof ManagedScope) {
            ((ManagedScope) coroutineScope).shutdown();
            return;
        }
        NetworkMonitor.cancel(coroutineScope, new CancellationCause(1));
    }
}
