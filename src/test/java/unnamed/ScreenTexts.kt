/*
 * Reads and clicks Compose content from plain Android views in Robolectric tests. of and click
 * walk a view tree down to its Compose roots and search their semantics trees depth first, and
 * roots finds those Compose roots in every window. of reads the unmerged tree, so each Text node
 * counts on its own. click searches the merged tree, so a text belongs to the clickable that holds
 * it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a view's compositions show, in semantics order. */
object ScreenTexts {
    /**
     * A Compose root ends the walk, other view groups are searched child by child in order, and
     * plain views add nothing.
     */
    @JvmStatic
    fun of(view: View): List<String> = when (view) {
        is RootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node's own texts come before its children's, which gives semantics order; a node without
     * Text adds nothing.
     */
    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }

    /** Every window's compose roots (sheets and dialogs are windows of their own). */
    @JvmStatic
    fun roots(): List<RootForTest> {
        // Stops at the first RootForTest on each branch and does not search any deeper.
        fun of(v: View): List<RootForTest> = if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { of(g.getChildAt(it)) } }.orEmpty()
        // WindowManagerGlobal's mViews, read by reflection, lists the root view of every window
        // that was added, dialogs included.
        return org.robolectric.util.ReflectionHelpers.getField<List<View>>(org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").flatMap(::of)
    }

    /** Clicks the node (or its clickable ancestor, in merged semantics) that shows [text]. */
    @JvmStatic
    fun click(view: View, text: String): Boolean = when (view) {
        is RootForTest -> find(view.semanticsOwner.rootSemanticsNode, text)?.let {
            // Returns whatever the action returns; if no node shows the text or the node has no
            // OnClick, the result is false.
            it.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        } ?: false
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Returns the first node in depth-first order whose Text holds exactly this text, so an
     * ancestor that holds it wins over its descendants.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    /**
     * Shows text through BasicText, which needs no Material theme around it.
     */
    @Composable
    @JvmStatic
    fun Label(text: String) = BasicText(text)
}
