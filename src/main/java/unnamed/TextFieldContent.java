/*
 * A text field value holding only its AnnotatedString; text is null after the no-argument
 * constructor.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** A field type (text field value); CoroutineStep makes one from its text (kept as that text). */
public class TextFieldContent {
    public AnnotatedString text;

    public TextFieldContent() {
    }

    public TextFieldContent(AnnotatedString text, long selection, int defaults) {
        this.text = text;
    }
}
