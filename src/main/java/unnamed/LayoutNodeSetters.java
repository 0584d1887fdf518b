package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's Constructor (b) and setters: d modifier, e composition locals, f measure policy, g composite key hash; h the deactivated-node check. */
public final class LayoutNodeSetters {
    public static final Function0 b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Function2 d = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(n, v);
    public static final Function2 e = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(n, v);
    public static final Function2 f = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(n, v);
    public static final Function2 g = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(n, v);
    /** ApplyOnDeactivatedNodeAssertion: this ui version has no such check. */
    public static final Function1 h = n -> kotlin.Unit.INSTANCE;
}
