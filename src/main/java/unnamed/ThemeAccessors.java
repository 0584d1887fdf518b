/*
 * Reads the theme's colour scheme and typography from the composition through UiComposer. It also
 * keeps two alignment constants, made once when the class loads.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** MaterialTheme.colorScheme / typography; Alignment.CenterVertically (CENTER_VERTICALLY) and Start (START). */
public final class ThemeAccessors {
    public static final VerticalAlignmentRef CENTER_VERTICALLY = new VerticalAlignmentRef(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();

    /**
     * The cast throws ClassCastException if the local holds anything but SchemeColors; typography
     * has the same rule for TypographyStyles.
     */
    public static SchemeColors colorScheme(UiComposer c) {
        return (SchemeColors) c.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME);
    }

    public static TypographyStyles typography(UiComposer c) {
        return (TypographyStyles) c.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY);
    }
}
