/*
 * Static bridges for Java callers: null-safe equality, draw invalidation, a checkbox routed to
 * PlanningUi.toggle, two coroutine launch variants and StateFlow conversions.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** Static helpers. */
public final class EqualityAndCoroutineHelpers {
    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, and one null against a value is not.
        return Objects.equals(a, b);
    }

    /** invalidateDraw. */
    public static void invalidateDraw(Object node) {
        // Throws ClassCastException unless node is a DrawModifierNode.
        DrawModifierNodeKt.invalidateDraw((DrawModifierNode) node);
    }

    /** Checkbox. */
    public static void checkbox(boolean checked, Function1Adapter onChange, DelegatingModifier modifier, boolean unused, Object colors, UiComposer c, int changed) {
        PlanningUi.toggle(true, checked, onChange, true, c);
    }

    /** launch(scope, context, start, block). */
    public static kotlinx.coroutines.Job launch(WrappedCoroutineScope scope, Object context, CoroutineStartMode start, TwoArgLambda block, int defaults) {
        // The job runs in the scope's context plus EmptyCoroutineContext. start is matched by enum
        // name, so a CoroutineStartMode constant with no same-named CoroutineStart makes valueOf
        // throw IllegalArgumentException.
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.valueOf(start.name()), block);
    }
    /** launch(scope, context, start, block); bits 1 and 2 of mask take the default context / start. */
    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        // Mask value 1 swaps in EmptyCoroutineContext and value 2 swaps in CoroutineStart.DEFAULT.
        // Mask 3 takes both defaults, and mask 2 keeps the context but starts DEFAULT. block must
        // be a Function2 or the cast throws.
        return new LaunchedJob(BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, (Function2) block));
    }

    /** asStateFlow. */
    public static <T> StateFlow<T> asStateFlow(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** stateIn(scope, started, initial). */
    public static <T> StateFlow<T> stateIn(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initial) {
        // The returned StateFlow holds initial until the upstream emits, and sharing runs in scope
        // under the started policy.
        return FlowKt.stateIn(flow, scope, started, initial);
    }
}
