/*
 * Provides a composition local whose default wraps the current Material 3 colour scheme in this
 * module's ColorScheme.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme.colorScheme as SwitchedLambda reads it. */
public final class ColorSchemeLocals {
    private ColorSchemeLocals() {
    }

    /**
     * The default is computed again on each read where no value is provided, so it follows
     * LocalColorScheme as the theme changes.
     */
    public static final ProvidableCompositionLocal LOCAL_COLOR_SCHEME = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ColorScheme(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));
}
