package unnamed;

import kotlin.coroutines.CoroutineContext;

/** AlertDialog (a), LaunchedEffect (t), and the time texts: U "HH:mm", X "HH:mm – HH:mm". */
public final class DialogAndTimeHelpers {
    public static void a(NoArgAction onDismiss, ComposableLambdaSlot confirm, DelegatingModifier modifier, ComposableLambdaSlot dismiss, Object icon, ComposableLambdaSlot title, ComposableLambdaSlot text, Object shape, long container,
            long iconColor, long titleColor, long textColor, Object properties, UiComposer c, int changed, int defaults) {
        PlanningUi.dialog(onDismiss, confirm, dismiss, title, text, c);
    }

    public static void t(TwoArgLambda block, UiComposer c, Object key) {
        PlanningUi.effect(block, key, c);
    }

    public static String U(int hour, int minute) {
        return String.format("%02d:%02d", hour, minute);
    }

    public static String X(int startHour, int startMinute, int endHour, int endMinute) {
        return U(startHour, startMinute) + " \u2013 " + U(endHour, endMinute);
    }
    private DialogAndTimeHelpers() {
    }

    /** CoroutineContext.plus. */
    public static CoroutineContext f0(CoroutineContext a, CoroutineContext b) {
        return a.plus(b);
    }

    /** Float.VectorConverter. */
    public static final androidx.compose.animation.core.TwoWayConverter m =
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
}
