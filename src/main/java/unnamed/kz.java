package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's Constructor (b) and setters: d modifier, e composition locals, f measure policy, g composite key hash; h the deactivated-node check. */
public final class kz {
    public static final i00 b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final uf d = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(n, v);
    public static final uf e = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(n, v);
    public static final uf f = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(n, v);
    public static final uf g = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(n, v);
    /** ApplyOnDeactivatedNodeAssertion: this ui version has no such check. */
    public static final z9 h = n -> kotlin.Unit.INSTANCE;
}
