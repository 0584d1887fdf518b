/*
 * Adapts ComposeUiNode's companion functions to plain Kotlin function values. Each constant looks
 * the library function up on every invocation and forwards its arguments to it, so the values can
 * be passed wherever node-building code expects a Function0 or Function2.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's Constructor (CONSTRUCTOR) and setters: SET_MODIFIER, SET_COMPOSITION_LOCALS, SET_MEASURE_POLICY, SET_COMPOSITE_KEY_HASH; DEACTIVATED_NODE_CHECK the deactivated-node check. */
public final class LayoutNodeSetters {
    public static final Function0 CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();
    /**
     * n is the node and v the value to set. The getter's result is cast to Function2 before it is
     * invoked, and the three setters below follow the same pattern.
     */
    public static final Function2 SET_MODIFIER = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(n, v);
    public static final Function2 SET_COMPOSITION_LOCALS = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(n, v);
    public static final Function2 SET_MEASURE_POLICY = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(n, v);
    public static final Function2 SET_COMPOSITE_KEY_HASH = (n, v) -> ((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(n, v);
    /** ApplyOnDeactivatedNodeAssertion: this ui version has no such check. */
    public static final Function1 DEACTIVATED_NODE_CHECK = n -> kotlin.Unit.INSTANCE;
}
