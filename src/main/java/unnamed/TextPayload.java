/*
 * Holds the text to commit and the cursor position to take after it, as given.
 */
package unnamed;

/** CommitTextCommand(text, newCursorPosition). */
public final class TextPayload implements SpanElement {
    public final String text;
    public final int newCursorPosition;

    public TextPayload(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
