package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A TextStyle. */
public final class TextStyleSpec {
    public final TextStyle real;

    public TextStyleSpec(TextStyle real) {
        this.real = real;
    }
}
