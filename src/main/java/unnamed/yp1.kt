package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/** ModifierNodeElement under its obfuscated name: g = create, h = update (NodeState is the node's other name). */
abstract class yp1 : ModifierNodeElement<tp1>() {
    abstract fun g(): tp1
    open fun h(node: tp1) {}
    open fun h(node: NodeState) {}
    override fun create() = g()
    override fun update(node: tp1) = if (node is NodeState) h(node) else h(node)
}
