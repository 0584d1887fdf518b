package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** FontFamily values. */
public final class FontWeights {
    private FontWeights() {
    }

    public static final FontWeight Bold = new FontWeight(FontFamily.Companion.getMonospace());
    public static final FontWeight EMPHASIZED = new FontWeight(FontFamily.Companion.getMonospace());
}
