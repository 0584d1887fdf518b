package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher's instance (g). */
public final class DefaultDispatcherHolder {
    private DefaultDispatcherHolder() {
    }

    public static final CoroutineDispatcher g = Dispatchers.getDefault();
}
