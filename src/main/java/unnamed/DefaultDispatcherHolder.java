/*
 * Caches Dispatchers.Default in a constant read once at class initialization; the private
 * constructor prevents instances.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher's instance (DEFAULT). */
public final class DefaultDispatcherHolder {
    private DefaultDispatcherHolder() {
    }

    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
}
