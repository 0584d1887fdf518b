package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Static forwarders under an obfuscated name. */
public final class lc0 {
    private lc0() {
    }

    /** CoroutineContext.plus. */
    public static CoroutineContext f0(CoroutineContext a, CoroutineContext b) {
        return a.plus(b);
    }
}
