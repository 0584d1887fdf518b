/*
 * Static entry points that cast a node to a layout or semantics modifier node and ask Compose to
 * redo its measurement or semantics.
 */
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

/** Node invalidation. */
public final class NodeInvalidation {
    /** invalidateMeasurement. */
    public static void invalidateMeasurement(Object node) {
        // node must be a LayoutModifierNode, or the cast throws ClassCastException.
        LayoutModifierNodeKt.invalidateMeasurement((LayoutModifierNode) node);
    }

    /** invalidateSemantics. */
    public static void invalidateSemantics(Object node) {
        // The same rule holds here for SemanticsModifierNode.
        SemanticsModifierNodeKt.invalidateSemantics((SemanticsModifierNode) node);
    }
}
