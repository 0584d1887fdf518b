/*
 * Keeps the ComposeUiNode companion in a static Object field.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion. */
public final class UiNodes {
    public static final Object companion = ComposeUiNode.Companion;

    private UiNodes() {
    }
}
