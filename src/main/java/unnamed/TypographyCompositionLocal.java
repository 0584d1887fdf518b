/*
 * Pairs LocalTypography with a mapper that turns each value read into a TypographyStyles.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** LocalTypography, read as TypographyStyles. */
public final class TypographyCompositionLocal {
    /**
     * The mapper casts to Material3 Typography, so a value of any other type throws
     * ClassCastException.
     */
    public static final MappedCompositionLocal LOCAL_TYPOGRAPHY = new MappedCompositionLocal(TypographyKt.getLocalTypography(), o -> new TypographyStyles((Typography) o));
}
