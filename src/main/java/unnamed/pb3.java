package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** LocalTypography, read as nb3. */
public final class pb3 {
    public static final dx2 a = new dx2(TypographyKt.getLocalTypography(), o -> new nb3((Typography) o));
}
