/*
 * A CharSequence over a plain String: length, charAt, subSequence and toString all delegate to
 * text, so the annotations never change the characters seen.
 */
package unnamed;

import java.util.List;

/** Compose's AnnotatedString: text and its annotations (Span). */
public class AnnotatedText implements CharSequence {
    public final String text;
    public final List annotations;

    public AnnotatedText(String text, List annotations) {
        this.text = text;
        this.annotations = annotations;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // The slice comes from the plain text and carries no annotations.
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text;
    }
}
