package unnamed;

import java.util.Objects;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.material3.SwitchKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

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

    /** Canvas(modifier, onDraw). */
    public static void Canvas(androidx.compose.ui.Modifier modifier, ComposeFunction onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** launch(context, start, block); null context and start are the defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** material3 Switch(checked, thumbContent, modifier, enabled, colors), with no onCheckedChange (display only). */
    public static void ToggleSwitch(boolean checked, ContentLambda thumb, ViewModifier modifier, boolean enabled, SwitchOptions colors, UiComposer composer, int changed) {
        SwitchKt.Switch(checked, null, modifier, thumb, enabled, colors == null ? null : colors.real, null, composer, 0, (colors == null ? 32 : 0) | 64);
    }

    /** Intrinsics.areEqual. */
    public static boolean sameValue(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** CompositionLocalProvider(values, content): the navigation copy that calls it is not reached. */
    public static void CompositionLocalProvider(ProvidedEntry[] values, Object content, Composer composer, int changed) {
        throw new UnsupportedOperationException("the navigation copies use the runtime's owners");
    }
}
