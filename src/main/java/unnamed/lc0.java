package unnamed;

import kotlin.coroutines.CoroutineContext;

/** AlertDialog (a), LaunchedEffect (t), and the time texts: U "HH:mm", X "HH:mm – HH:mm". */
public final class lc0 {
    public static void a(lv0 onDismiss, tx confirm, up1 modifier, tx dismiss, Object icon, tx title, tx text, Object shape, long container,
            long iconColor, long titleColor, long textColor, Object properties, sw0 c, int changed, int defaults) {
        PlanningUi.dialog(onDismiss, confirm, dismiss, title, text, c);
    }

    public static void t(aw0 block, sw0 c, Object key) {
        PlanningUi.effect(block, key, c);
    }

    public static String U(int hour, int minute) {
        return String.format("%02d:%02d", hour, minute);
    }

    public static String X(int startHour, int startMinute, int endHour, int endMinute) {
        return U(startHour, startMinute) + " \u2013 " + U(endHour, endMinute);
    }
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
