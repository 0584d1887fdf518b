/*
 * Node element base: create returns g(). update calls the NodeState overload of h for NodeState
 * nodes and the other overload for every other node. Both h overloads do nothing unless a subclass
 * overrides them.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/** ModifierNodeElement under another name: g = create, h = update (NodeState is the node's other name). */
abstract class ModifierElementBase : ModifierNodeElement<AttachTrackingNode>() {
    abstract fun g(): AttachTrackingNode
    open fun h(node: AttachTrackingNode) {}
    open fun h(node: NodeState) {}
    override fun create() = g()
    override fun update(node: AttachTrackingNode) = if (node is NodeState) h(node) else h(node)
}
