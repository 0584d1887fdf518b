/*
 * Passes Compose changed flags through the runtime's updateChangedFlags, which restart lambdas
 * apply before re-invoking a composable with its saved flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** updateChangedFlags. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
