package unnamed;

/** ComposeUiNode.Companion. */
public final class lz {
    public static final Object b = androidx.compose.ui.node.ComposeUiNode.Companion;
}
