/*
 * Lets Java callers draw material3 text through TextAdapter. render is the core call, while draw
 * and text take the style wrapped in TextStyleSpec or TextAppearance and unwrap it first. All
 * three take the same positional parameters, and the composer and the three masks reach
 * TextAdapter unchanged.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;

/** material3 Text as the files call it; the masks are Text's own (18 parameters, style last). */
public final class Text {
    private Text() {
    }

    public static void render(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight family,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        // autoSize, fontWeight, textAlign and onTextLayout are passed down as null. The family
        // argument's own family field is passed as the font family, so a null family gives a null
        // font family.
        TextAdapter.text(text, modifier, color, null, fontSize, fontStyle, null, family == null ? null : family.family, letterSpacing,
                (TextDecoration) decoration, null, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults);
    }

    public static void draw(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight family,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            Composer composer, int changed, int changed1, int defaults) {
        render(text, modifier, color, fontSize, fontStyle, family, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines,
                style == null ? null : style.real, composer, changed, changed1, defaults);
    }

    /** The form's call: the style as a TextAppearance. */
    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontStyle, Object family,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextAppearance style,
            Composer composer, int changed, int changed1, int defaults) {
        // family must be null or a FontWeight, or the cast throws ClassCastException. A null style
        // reaches render as a null TextStyle.
        render(text, modifier, color, fontSize, fontStyle, (FontWeight) family, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines,
                style == null ? null : style.style, composer, changed, changed1, defaults);
    }
}
