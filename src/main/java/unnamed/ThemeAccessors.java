package unnamed;

import androidx.compose.ui.Alignment;

/** MaterialTheme.colorScheme (e) / typography (f); Alignment.CenterVertically (p) and Start (r). */
public final class ThemeAccessors {
    public static final VerticalAlignmentRef p = new VerticalAlignmentRef(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal r = Alignment.Companion.getStart();

    public static SchemeColors e(UiComposer c) {
        return (SchemeColors) c.j(MaterialColorsLocal.a);
    }

    public static TypographyStyles f(UiComposer c) {
        return (TypographyStyles) c.j(TypographyCompositionLocal.a);
    }
}
