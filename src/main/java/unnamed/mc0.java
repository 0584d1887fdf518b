package unnamed;

import java.util.Objects;

/** areEqual (E) and Checkbox (f). */
public final class mc0 {
    public static boolean E(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void f(boolean checked, wv0 onChange, up1 modifier, boolean unused, Object colors, sw0 c, int changed) {
        PlanningUi.toggle(true, checked, onChange, true, c);
    }

    /** launch(scope, context, start, block). */
    public static kotlinx.coroutines.Job q0(e40 scope, Object context, h40 start, aw0 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.valueOf(start.name()), block);
    }
}
