/*
 * Holds a field's text and selection as an immutable pair that is replaced rather than edited.
 */
package unnamed;

/** The text field's value as its key handling reads it: text and selection; copy(text, selection) with the defaults mask. */
public final class KeyState {
    public final AnnotatedText text;
    public final Object selection;

    public KeyState(AnnotatedText text, Object selection) {
        this.text = text;
        this.selection = selection;
    }

    /**
     * A set bit keeps s's value: mask 2 gives the new text with s's selection, and mask 3 gives a
     * copy of s.
     */
    public static KeyState copy(KeyState s, AnnotatedText text, Object selection, int mask) {
        return new KeyState((mask & 1) != 0 ? s.text : text, (mask & 2) != 0 ? s.selection : selection);
    }
}
