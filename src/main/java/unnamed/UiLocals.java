/*
 * Holds a composition local that, when nothing provides it, wraps the current LocalHapticFeedback
 * value in a new Haptics on each read. Providing LocalHaptics directly replaces that default.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Composition locals as ImageDrawer reads them. */
public final class UiLocals {
    private UiLocals() {
    }

    /** LocalHapticFeedback as a Haptics. */
    public static final ProvidableCompositionLocal LocalHaptics = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Haptics(scope.getCurrentValue(CompositionLocalsKt.getLocalHapticFeedback())));
}
