package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node factory and setters. */
public final class UiNodeCompanion {
    private UiNodeCompanion() {
    }

    public static final Factory Constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Key SetMeasurePolicy = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(node, v);
    public static final Key SetLocalMap = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(node, v);
    public static final Key SetModifier = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(node, v);
    public static final Key SetKeyHash = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(node, v);
    /** The reuse assertion of older runtimes; ui 1.9 has none. */
    public static final NodeAction ApplyOnReuse = node -> Unit.INSTANCE;
}
