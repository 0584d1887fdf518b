package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Plain types of the foundation text copies (KeyEventHandler, KeyEventHandler2, TextFieldElement,
// TextIndent, TextInputModifierNode, ValueNode); the library's own are internal.

interface AttachedNode : DelegatableNode

interface ai1
interface sy1
interface pc3
interface xt0
class h53
class a70

/** The key handler KeyEventHandler2 builds; this plain one consumes no key. */
class l33(host: ai1, focus: a43, value: i43, singleLine: Boolean, enabled: Boolean, state: h53, scroll: sy1,
          focusRequester: pc3, holder: a70, onKey: wv0, maxLines: Int) {
    fun process(event: Any?) = false
}

/** The text node TextFieldElement fills (s text, t style, u font resolver, v min lines, w single line, x max lines, y ime action). */
class p53 : tp1() {
    @JvmField var s: String? = null
    @JvmField var t: q53? = null
    @JvmField var u: xt0? = null
    @JvmField var v = 0
    @JvmField var w = false
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    private val cache = u22()
    fun N0() = cache
}

/** The node's layout cache: the inputs, s a history of updates (two bits each); c() marks it dirty (it keeps no layout). */
class u22 {
    @JvmField var a: String? = null
    @JvmField var b: q53? = null
    @JvmField var c: xt0? = null
    @JvmField var d = 0
    @JvmField var e = false
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var s = 0L
    fun c() {}
}

/** TextUnit statics on the packed long. */
object t53 {
    @JvmField val b = emptyArray<u53>()
    @JvmStatic fun a(x: Long, y: Long) = x == y
    @JvmStatic fun d(x: Long) = TextUnit(Float.fromBits(x.toInt()), TextUnitType(x and 0xFF00000000L)).toString()
}

class u53

/** Modifier.Node with the copies' other detach name. */
abstract class NodeBase : Modifier.Node() {
    open fun onDetached() {}
    override fun onDetach() = onDetached()
    fun launchScope() = coroutineScope
}

interface LocalConsumerNode : CompositionLocalConsumerModifierNode

interface PositionAwareNode {
    fun onPositioned(layoutResult: LayoutCoords)
}

/** Holds the one attached TextInputModifierNode. */
abstract class InputNodeHolder {
    @JvmField var node: TextInputModifierNode? = null
    abstract fun release(node: TextInputModifierNode)
}

interface InputManager

object InternalErrors {
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}

data class Weight(@JvmField val value: Float)

abstract class NodeState : tp1()

class ValueNodeImpl : NodeState() {
    @JvmField var weight: Weight? = null
}
