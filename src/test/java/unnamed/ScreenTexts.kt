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
    @JvmStatic
    fun of(view: View): List<String> = when (view) {
        is RootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }

    /** Clicks the node (or its clickable ancestor, in merged semantics) that shows [text]. */
    @JvmStatic
    fun click(view: View, text: String): Boolean = when (view) {
        is RootForTest -> find(view.semanticsOwner.rootSemanticsNode, text)?.let {
            it.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        } ?: false
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    @Composable
    @JvmStatic
    fun Label(text: String) = BasicText(text)
}
