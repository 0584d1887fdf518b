/*
 * Thin adapters over PlanningUi, plus time-text and coroutine helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** AlertDialog (alertDialog), LaunchedEffect (launchedEffect), and the time texts: formatTime "HH:mm", formatTimeRange "HH:mm – HH:mm". */
public final class DialogAndTimeHelpers {
    public static void alertDialog(NoArgAction onDismiss, ComposableLambdaSlot confirm, DelegatingModifier modifier, ComposableLambdaSlot dismiss, Object icon, ComposableLambdaSlot title, ComposableLambdaSlot text, Object shape, long container,
            long iconColor, long titleColor, long textColor, Object properties, UiComposer c, int changed, int defaults) {
        // Passes on only the dismiss callback, the confirm, dismiss, title and text slots and the
        // composer; modifier, icon, shape, colors, properties and the change flags are dropped.
        PlanningUi.dialog(onDismiss, confirm, dismiss, title, text, c);
    }

    public static void launchedEffect(TwoArgLambda block, UiComposer c, Object key) {
        // Same arguments, reordered to block, key, composer.
        PlanningUi.effect(block, key, c);
    }

    public static String formatTime(int hour, int minute) {
        // Zero-pads to two digits without range checks, so (9, 5) gives 09:05 and (25, 70) gives
        // 25:70; it formats with the default locale.
        return String.format("%02d:%02d", hour, minute);
    }

    public static String formatTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        // Joins the two times with a spaced en dash, for example 13:30 – 17:00.
        return formatTime(startHour, startMinute) + " \u2013 " + formatTime(endHour, endMinute);
    }
    private DialogAndTimeHelpers() {
    }

    /** CoroutineContext.plus. */
    public static CoroutineContext plusContext(CoroutineContext a, CoroutineContext b) {
        // Elements of b replace those of a that share a key.
        return a.plus(b);
    }

    /** Float.VectorConverter. */
    public static final androidx.compose.animation.core.TwoWayConverter FLOAT_CONVERTER =
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
}
