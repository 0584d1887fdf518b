package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** TextFieldValue(text) with the default selection and composition (kept as its text). */
public final class i43 {
    public final AnnotatedString text;

    public i43(AnnotatedString text, long selection, int defaults) {
        this.text = text;
    }
}
