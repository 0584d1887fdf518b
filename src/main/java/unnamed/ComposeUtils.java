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
}
