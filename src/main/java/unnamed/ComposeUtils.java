package unnamed;

import java.util.Objects;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Static forwarders that the decompiled code calls by these names.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Intrinsics.areEqual. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** asStateFlow: the read-only view of a state flow. */
    public static StateView createDeferredCollector(MutableStateFlow flow) {
        return new StateView(FlowKt.asStateFlow(flow));
    }

    /** launch(scope, context, start, block) with the defaults of the mask. */
    public static kotlinx.coroutines.Job startCoroutineWithDefaults(kotlinx.coroutines.CoroutineScope scope, Object context, Object start, Object block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) block);
    }
}
