/*
 * Exposes the same composition local object as ThemeLocals.isDark.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;

/** The app theme's dark flag (ThemeLocals.isDark). */
public final class DarkThemeLocal {
    public static final CompositionLocal<Boolean> IS_DARK = ThemeLocals.isDark;
}
