package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A TextStyle (also TextAppearance, the form's name for it). */
public final class TextStyleSpec extends TextAppearance {
    public final TextStyle real;

    public TextStyleSpec(TextStyle real) {
        super(real);
        this.real = real;
    }
}
