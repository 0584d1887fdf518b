package unnamed;

/** ComposeUiNode.Companion. */
public final class UiNodeCompanionHolder {
    public static final Object b = androidx.compose.ui.node.ComposeUiNode.Companion;
}
