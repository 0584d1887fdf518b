/*
 * Forwards node updates to NodeUpdates and emits a Spacer, for callers holding this module's
 * Composer.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Updater.set / reconcile and Spacer under other names. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void set(Function2 block, Composer composer, Object value) {
        // The setter comes first, then the composer, then the value, in NodeUpdates' order.
        NodeUpdates.set(block, composer, value);
    }

    public static void applyAssertion(Composer composer, Function1 block) {
        NodeUpdates.update(composer, block);
    }

    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        // Mask 0 makes Spacer compare its modifier itself, so it is never skipped on the caller's
        // say.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
