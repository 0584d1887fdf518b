package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers: a = Default. */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    public static final DelegatingDispatcher a = new DelegatingDispatcher(Dispatchers.getDefault());
}
