/*
 * Builds an androidx SystemBarStyle in auto mode, which picks the light or dark scrim colour
 * through detectDarkMode. The result is kept in real for callers to pass on.
 */
package unnamed;

import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

/** SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode). */
public final class AutoSystemBarStyle {
    public final SystemBarStyle real;

    public AutoSystemBarStyle(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        real = SystemBarStyle.Companion.auto(lightScrim, darkScrim, detectDarkMode);
    }
}
