/*
 * Declares the plain types that the text field code fills in: a key handler, a text node that owns
 * one layout cache, packed TextUnit helpers, a node base class with a second detach name, and
 * small holders. Most of them only hold state for other code. The key handler reports every key as
 * unhandled, and markDirty changes no state.
 */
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
    /**
     * Returns false for every event, so callers treat each key as not consumed.
     */
    fun process(event: Any?) = false
}

/** The text node TextFieldElement fills (text, style, font resolver, min lines, single line, max lines, ime action). */
class TextFieldNode : AttachTrackingNode() {
    @JvmField var text: String? = null
    @JvmField var style: TextStyleWrapper? = null
    @JvmField var fontResolver: TextFontResolver? = null
    @JvmField var minLines = 0
    @JvmField var singleLine = false
    @JvmField var maxLines = 0
    @JvmField var imeAction = 0
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    /**
     * Made once per node, so layoutCache returns the same instance on every call.
     */
    private val cache = TextNodeLayoutCache()
    fun layoutCache() = cache
}

/** The node's layout cache: the inputs, s a history of updates (two bits each); markDirty() marks it dirty (it keeps no layout). */
class TextNodeLayoutCache {
    @JvmField var text: String? = null
    @JvmField var style: TextStyleWrapper? = null
    @JvmField var fontResolver: TextFontResolver? = null
    @JvmField var minLines = 0
    @JvmField var singleLine = false
    @JvmField var maxLines = 0
    @JvmField var imeAction = 0
    @JvmField var s = 0L
    fun markDirty() {}
}

/** TextUnit statics on the packed long. */
object TextUnitStatics {
    @JvmField val KINDS = emptyArray<TextUnitKind>()
    /**
     * Compares raw bits, so units of different types never match. 0f and -0f also differ, while
     * identical NaN bits match.
     */
    @JvmStatic fun areEqual(x: Long, y: Long) = x == y
    /**
     * The low 32 bits are the float's bits, and bits 32 to 39, kept in place, are the type. For
     * example, 0x1_41800000 gives 16.0 with a type raw value of 0x1_00000000.
     */
    @JvmStatic fun unitToString(x: Long) = TextUnit(Float.fromBits(x.toInt()), TextUnitType(x and 0xFF00000000L)).toString()
}

class TextUnitKind

/** Modifier.Node with the copies' other detach name. */
abstract class NodeBase : Modifier.Node() {
    open fun onDetached() {}
    /**
     * Routes Compose's onDetach to onDetached, so subclasses override onDetached.
     */
    override fun onDetach() = onDetached()
    /**
     * Returns the node's coroutineScope, which Compose cancels when the node detaches.
     */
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
    /**
     * Declared to return Nothing, so Kotlin callers can use it where a value is expected.
     */
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}

data class Weight(@JvmField val value: Float)

abstract class NodeState : AttachTrackingNode()

class ValueNodeImpl : NodeState() {
    @JvmField var weight: Weight? = null
}
