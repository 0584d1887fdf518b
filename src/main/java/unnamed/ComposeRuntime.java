/*
 * Forwards two snapshot-state helpers for callers with this module's Composer.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** Compose runtime state helpers. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static State derivedStateOf(Function0 calculation) {
        // The calculation runs lazily and again only after a state it read has changed.
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static State rememberUpdatedState(Object value, Composer composer) {
        // Mask 0 makes the helper compare value itself on every pass.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
