/*
 * Pairs material3's LocalColorScheme with a mapper that wraps each ColorScheme read from it in a
 * new SchemeColors.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** LocalColorScheme, read as SchemeColors. */
public final class MaterialColorsLocal {
    public static final MappedCompositionLocal LOCAL_COLOR_SCHEME = new MappedCompositionLocal(ColorSchemeKt.getLocalColorScheme(), o -> new SchemeColors((ColorScheme) o));
}
