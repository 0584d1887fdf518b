/*
 * Holds the app's shared default dispatcher, a DelegatingDispatcher around kotlinx's
 * Dispatchers.Default, built once when the class loads.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers: DEFAULT = Default. */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    public static final DelegatingDispatcher DEFAULT = new DelegatingDispatcher(Dispatchers.getDefault());
}
