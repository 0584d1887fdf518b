package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** AnnotatedString(text). */
public final class AnnotatedStringFactory {
    public static AnnotatedString a(String text, int defaults) {
        return new AnnotatedString(text, java.util.List.of());
    }
}
