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

    /** Float.VectorConverter. */
    public static final androidx.compose.animation.core.TwoWayConverter m =
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
}
