package unnamed;

/** Supertype of BackupFileDialogState. */
public class BaseDialogFragment {
    /** currentValueOf(local) on a node that reads composition locals. */
    public static Object findFragment(Object node, Object key) {
        return androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(
                (androidx.compose.ui.node.CompositionLocalConsumerModifierNode) node, (androidx.compose.runtime.CompositionLocal) key);
    }
}
