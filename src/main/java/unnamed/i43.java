package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** A field type (text field value); CoroutineStep makes one from its text (kept as that text). */
public class i43 {
    public AnnotatedString text;

    public i43() {
    }

    public i43(AnnotatedString text, long selection, int defaults) {
        this.text = text;
    }
}
