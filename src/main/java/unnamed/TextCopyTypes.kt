package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Plain types of the foundation text copies (KeyEventHandler, KeyEventModifierBlock, TextFieldElement,
// TextIndent, TextInputModifierNode, ValueNode); the library's own are internal.

interface KeyHandlerHost
interface KeyHandlerScrollState
interface FocusRequesterHandle
interface TextFontResolver
class KeySelectionState
class KeyHandlerHolder

/** The key handler KeyEventModifierBlock builds; this plain one consumes no key. */
class TextFieldKeyHandler(host: KeyHandlerHost, focus: TextSelectionManager, value: TextFieldContent, singleLine: Boolean, enabled: Boolean, state: KeySelectionState, scroll: KeyHandlerScrollState,
          focusRequester: FocusRequesterHandle, holder: KeyHandlerHolder, onKey: Function1Adapter, maxLines: Int) {
    fun process(event: Any?) = false
}

/** The text node TextFieldElement fills (s text, t style, u font resolver, v min lines, w single line, x max lines, y ime action). */
class TextFieldNode : AttachTrackingNode() {
    @JvmField var s: String? = null
    @JvmField var t: TextStyleWrapper? = null
    @JvmField var u: TextFontResolver? = null
    @JvmField var v = 0
    @JvmField var w = false
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    private val cache = TextNodeLayoutCache()
    fun N0() = cache
}

/** The node's layout cache: the inputs, s a history of updates (two bits each); c() marks it dirty (it keeps no layout). */
class TextNodeLayoutCache {
    @JvmField var a: String? = null
    @JvmField var b: TextStyleWrapper? = null
    @JvmField var c: TextFontResolver? = null
    @JvmField var d = 0
    @JvmField var e = false
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var s = 0L
    fun c() {}
}

/** TextUnit statics on the packed long. */
object TextUnitStatics {
    @JvmField val KINDS = emptyArray<TextUnitKind>()
    @JvmStatic fun areEqual(x: Long, y: Long) = x == y
    @JvmStatic fun unitToString(x: Long) = TextUnit(Float.fromBits(x.toInt()), TextUnitType(x and 0xFF00000000L)).toString()
}

class TextUnitKind

/** Modifier.Node with the copies' other detach name. */
abstract class NodeBase : Modifier.Node() {
    open fun onDetached() {}
    override fun onDetach() = onDetached()
    fun launchScope() = coroutineScope
}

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

abstract class NodeState : AttachTrackingNode()

class ValueNodeImpl : NodeState() {
    @JvmField var weight: Weight? = null
}
