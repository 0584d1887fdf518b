/*
 * Static forwarders for coroutine launches, flow conversions, a few composables and the add/edit
 * form's sections, so callers in this module reach them by fixed names. Most methods pass their
 * arguments straight to kotlinx.coroutines, Compose or FormUi. The form forwarders drop the change
 * mask, since FormUi's functions take the composer last with no mask. Only
 * startCoroutineWithDefaults and ToggleSwitch read masks themselves.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.material3.SwitchKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Static forwarders that the other files call by these names.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a null and a non-null value never are.
        return Objects.equals(a, b);
    }

    /** Intrinsics.areEqual. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** asStateFlow: the read-only view of a state flow. */
    public static StateView createDeferredCollector(MutableStateFlow flow) {
        // The view wraps the same flow, so writes to flow show through it, while the view itself
        // cannot write.
        return new StateView(FlowKt.asStateFlow(flow));
    }
    /** launch(scope, context, start, block); bits 1 and 2 of mask take the default context / start. */
    public static LaunchedJob startCoroutineWithDefaults(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, Object block, int mask) {
        // Mask value 1 swaps context for EmptyCoroutineContext and value 2 swaps start for
        // CoroutineStart.DEFAULT; e.g. mask 3 ignores both and launches in the scope's own
        // context. block must be a Function2 or the cast throws.
        return new LaunchedJob(kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, (kotlin.jvm.functions.Function2) block));
    }
    /** stateIn(scope, started, initial). */
    public static StateFlowWrapper collectWithContext(Flow flow, CoroutineScope scope, SharingStarted started, Object initial) {
        // Collection runs in scope as started allows; until the flow's first value, readers see
        // initial.
        return new StateFlowWrapper(FlowKt.stateIn(flow, scope, started, initial));
    }

    /** launch(context, start, block). */
    public static kotlinx.coroutines.Job startAsyncCoroutine(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            kotlin.jvm.functions.Function2 block) {
        // No mask here: context and start are used exactly as given.
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    /** runBlocking(context, block). */
    public static Object blockingAwait(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        return BackgroundTaskGlueKt.blockingAwait(context, block);
    }

    /** Canvas(modifier, onDraw). */
    public static void Canvas(androidx.compose.ui.Modifier modifier, ComposeFunction onDraw, Composer composer, int changed) {
        // onDraw becomes Canvas's draw lambda, and changed is forwarded as it arrived.
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** launch(scope, context, start, block) under another name. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, Object block, int mask) {
        // Returns the LaunchedJob from startCoroutineWithDefaults as its Job type, with the same
        // mask values.
        return startCoroutineWithDefaults(scope, context, start, block, mask);
    }

    /** material3 Switch(checked, thumbContent, modifier, enabled, colors), with no onCheckedChange (display only). */
    public static void ToggleSwitch(boolean checked, ContentLambda thumb, ViewModifier modifier, boolean enabled, SwitchOptions colors, UiComposer composer, int changed) {
        // A null colors sets bit 5 (32) of the default mask, so Switch uses its default colours,
        // and bit 6 (64) always defaults the interaction source. With onCheckedChange null the
        // switch does not respond to taps, and mask 0 goes in place of changed.
        SwitchKt.Switch(checked, null, modifier, thumb, enabled, colors == null ? null : colors.real, null, composer, 0, (colors == null ? 32 : 0) | 64);
    }

    /** Intrinsics.areEqual. */
    public static boolean sameValue(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** CompositionLocalProvider(values, content): the navigation copy that calls it is not reached. */
    public static void CompositionLocalProvider(ProvidedEntry[] values, Object content, Composer composer, int changed) {
        // Always throws UnsupportedOperationException: nothing is provided and content never runs.
        throw new UnsupportedOperationException("the navigation copies use the runtime's owners");
    }

    // The add/edit form's composables (AddDeviceContent variant 0); the bodies are FormUi's.
    public static AddDeviceUiState currentState(MutableStateValue state) {
        // The state must hold an AddDeviceUiState; any other value throws ClassCastException.
        return (AddDeviceUiState) state.getValue();
    }

    public static androidx.compose.ui.Modifier attach(androidx.compose.ui.Modifier modifier, AddDeviceNavigator navigator) {
        return FormUi.attach(modifier, navigator);
    }

    public static int typeLabel(DeviceType type) {
        return FormUi.typeLabel(type);
    }

    /**
     * The four field values and their four Function0 callbacks go over in order; callbacks of one
     * type swap silently if the order drifts from FormUi's.
     */
    public static void connectionFields(String scheme, String host, String port, String path, Function0<Object> onScheme, Function0<Object> onHost, Function0<Object> onPort,
            Function0<Object> onPath, androidx.compose.runtime.Composer c, int changed) {
        FormUi.connectionFields(scheme, host, port, path, onScheme, onHost, onPort, onPath, c);
    }

    public static void certificateSection(boolean hasCertificate, ConnectionIssue issue, boolean trusted, Function0<Object> onTrust, androidx.compose.runtime.Composer c,
            int changed) {
        FormUi.certificateSection(hasCertificate, issue, trusted, onTrust, c);
    }

    public static void passwordSection(boolean enabled, boolean expanded, ConnectionIssue issue, boolean busy, String password, boolean saved,
            Function0<Object> onToggle, Function0<Object> onVisibility, Function1<Object, Object> onChange, Function0<Object> onSubmit, Function0<Object> onForget, androidx.compose.runtime.Composer c, int changed) {
        // Twelve values go over in FormUi's order; several are Function0 callbacks of one type, so
        // a reordering would not fail to compile and would wire the wrong action.
        FormUi.passwordSection(enabled, expanded, issue, busy, password, saved, onToggle, onVisibility, onChange, onSubmit, onForget, c);
    }

    public static void groupPicker(DeviceGroup led, Function1<Object, Object> onToggle, androidx.compose.runtime.Composer c, int changed) {
        FormUi.groupPicker(led, onToggle, c);
    }

    public static void typeOptions(DeviceType type, DeviceRoom installed, DeviceZone offered, boolean checking, boolean updating, boolean current,
            Function0<Object> onUpdate, Function0<Object> onInstalled, Function0<Object> onOffered, androidx.compose.runtime.Composer c, int changed) {
        // Three Function0 callbacks in a row, onUpdate, onInstalled, onOffered, must keep FormUi's
        // order, as a swap still compiles.
        FormUi.typeOptions(type, installed, offered, checking, updating, current, onUpdate, onInstalled, onOffered, c);
    }

    public static void colorPicker(AccentColor cloud, boolean enabled, Function1<Object, Object> onToggle, androidx.compose.runtime.Composer c, int changed) {
        FormUi.colorPicker(cloud, enabled, onToggle, c);
    }

    public static void typePicker(DeviceType chosen, Function1<Object, Object> onChoose, androidx.compose.runtime.Composer c, int changed) {
        FormUi.typePicker(chosen, onChoose, c);
    }

    public static void passwordField(String password, Function1<Object, Object> onChange, androidx.compose.runtime.Composer c, int changed) {
        FormUi.passwordField(password, onChange, c);
    }

    public static void selectionList(String title, java.util.List options, java.util.Set selected, Function1<Object, Object> onToggle, androidx.compose.runtime.Composer c,
            int changed) {
        // options and selected arrive as raw collections; their element types are not checked
        // here.
        FormUi.selectionList(title, options, selected, onToggle, c);
    }
}
