/*
 * Builds a Compose AnnotatedString with no span styles, ignoring the defaults argument.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** AnnotatedString(text). */
public final class AnnotatedStringFactory {
    public static AnnotatedString annotatedString(String text, int defaults) {
        return new AnnotatedString(text, java.util.List.of());
    }
}
