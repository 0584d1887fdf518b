/*
 * Each field is a Kotlin function object that fetches the matching ComposeUiNode companion
 * function when called and forwards to it. Constructor makes a node, and the Function2 setters
 * then take that node first and the value second.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node factory and setters. */
public final class UiNodeCompanion {
    private UiNodeCompanion() {
    }

    /**
     * Gets the factory from the companion and invokes it, so every call returns a new node.
     */
    public static final Function0 Constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    /**
     * The companion getters return Kotlin function types; casting to the raw Function2 lets Java
     * pass Object arguments.
     */
    public static final Function2 SetMeasurePolicy = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(node, v);
    public static final Function2 SetLocalMap = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(node, v);
    public static final Function2 SetModifier = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(node, v);
    public static final Function2 SetKeyHash = (node, v) -> ((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(node, v);
    /** The reuse assertion of older runtimes; ui 1.9 has none. */
    public static final Function1 ApplyOnReuse = node -> Unit.INSTANCE;
}
