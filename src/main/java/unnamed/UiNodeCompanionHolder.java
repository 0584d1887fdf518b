/*
 * Exposes the ComposeUiNode companion as a plain Object constant.
 */
package unnamed;

/** ComposeUiNode.Companion. */
public final class UiNodeCompanionHolder {
    public static final Object COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
}
