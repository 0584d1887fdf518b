package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import java.util.Objects;

/** Static helpers under their obfuscated names. */
public final class mc0 {
    /** Intrinsics.areEqual. */
    public static boolean E(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** invalidateDraw. */
    public static void k0(Object node) {
        DrawModifierNodeKt.invalidateDraw((DrawModifierNode) node);
    }

    /** Checkbox. */
    public static void f(boolean checked, wv0 onChange, up1 modifier, boolean unused, Object colors, sw0 c, int changed) {
        PlanningUi.toggle(true, checked, onChange, true, c);
    }

    /** launch(scope, context, start, block). */
    public static kotlinx.coroutines.Job q0(e40 scope, Object context, h40 start, aw0 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.valueOf(start.name()), block);
    }
}
