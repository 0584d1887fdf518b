/*
 * Exposes the ComposeUiNode companion as a plain Object constant.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode. */
public final class UiNode {
    private UiNode() {
    }

    public static final Object Companion = ComposeUiNode.Companion;
}
