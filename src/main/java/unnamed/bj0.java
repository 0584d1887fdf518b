package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Dispatchers: a = Default. */
public final class bj0 {
    private bj0() {
    }

    public static final b80 a = new b80(Dispatchers.getDefault());
}
