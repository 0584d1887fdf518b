/*
 * Collects ComposeUiNode's factory and setter functions as static fields, read once when the class
 * loads. A no-op block stands in for the key-hash step. NodeSetters hands out these same objects
 * under other names.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters (NodeSetters and UiNodes are other names of them). */
public final class NodeOps {
    /**
     * The constructor function is invoked on every create call, so each call yields a new node.
     */
    public static final NodeConstructor create = () -> ComposeUiNode.Companion.getConstructor().invoke();
    /**
     * Each setter takes the node and the value to apply to it.
     */
    public static final Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    /** The block run on the node at every pass after the key hash; the runtime here has nothing to run there. */
    public static final Function2 applyKeyHash = (node, unit) -> Unit.INSTANCE;

    private NodeOps() {
    }
}
