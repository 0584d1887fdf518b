/*
 * Forwards Compose changed flags to RecomposeScopeImplKt.updateChangedFlags and returns its result
 * untouched; the class has no instances.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** updateChangedFlags under this name. */
public final class Dp {
    private Dp() {
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
