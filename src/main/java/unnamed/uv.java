package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** LocalColorScheme, read as sv. */
public final class uv {
    public static final dx2 a = new dx2(ColorSchemeKt.getLocalColorScheme(), o -> new sv((ColorScheme) o));
}
