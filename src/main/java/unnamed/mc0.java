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
}
