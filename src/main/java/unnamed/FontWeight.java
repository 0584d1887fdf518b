/*
 * Wraps a single FontFamily in a final field set once by the constructor.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** A FontFamily (Text's parameter 7, as the callers' default masks show). */
public final class FontWeight {
    public final FontFamily family;

    public FontWeight(FontFamily family) {
        this.family = family;
    }
}
