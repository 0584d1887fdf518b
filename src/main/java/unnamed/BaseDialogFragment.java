/*
 * Provides a shared composable slot that shows the system OK label on dialog buttons, and a helper
 * that reads a composition local from a modifier node.
 */
package unnamed;

/** Supertype of BackupFileDialogState. */
public class BaseDialogFragment {

    /** A dialog button's label: the system's "OK". */
    public static final ComposableLambdaSlot buttonLabel = new ComposableLambdaSlot((kotlin.jvm.functions.Function3) (scope, c, changed) -> {
        Composer composer = (Composer) c;
        // The label is drawn only when the composer says the body must run. Otherwise
        // skipToGroupEnd keeps what was drawn before, so an unchanged label does no work.
        if (composer.shouldExecute((Integer) changed & 1, ((Integer) changed & 17) != 16)) {
            // stringResource resolves android.R.string.ok for the current locale, so the label
            // follows the device language.
            Text.render(androidx.compose.ui.res.StringResources_androidKt.stringResource(android.R.string.ok, composer, 0), null, 0L, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }, false, 1475305398);

    public static void render(Toolbar toolbar, Composer composer, int changed) {
        throw new UnsupportedOperationException("no caller shows this composable");
    }

    /** currentValueOf(local) on a node that reads composition locals. */
    public static Object findFragment(Object node, Object key) {
        // currentValueOf gives the local's value in effect at the node's place in the tree. The
        // node and key are cast to the Compose types it needs.
        return androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(
                (androidx.compose.ui.node.CompositionLocalConsumerModifierNode) node, (androidx.compose.runtime.CompositionLocal) key);
    }
}
