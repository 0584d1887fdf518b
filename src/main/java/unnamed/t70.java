package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher's instance (g). */
public final class t70 {
    private t70() {
    }

    public static final CoroutineDispatcher g = Dispatchers.getDefault();
}
