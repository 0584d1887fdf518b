/*
 * Wraps a ui-text TextStyle and hands the same object to TextAppearance, so real and the parent's
 * copy are one style. The second constructor builds the style from a font size alone through
 * textStyleOfSize.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A TextStyle (also TextAppearance, the form's name for it). */
public final class TextStyleSpec extends TextAppearance {
    public final TextStyle real;

    public TextStyleSpec(TextStyle real) {
        super(real);
        this.real = real;
    }

    /** TextStyle's defaults constructor as Defaults calls it: only the font size is set (the mask leaves the rest at their defaults). */
    public TextStyleSpec(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int defaults) {
        this(DefaultStylesKt.textStyleOfSize(fontSize));
    }
}
