/*
 * Immutable pair of strings, the text and its composition text; f returns the composition, and
 * both are stored as given, null included.
 */
package unnamed;

/** The text state CoroutineStep kind 2 mirrors (kind 2 has no caller in this tree): its text (ComposingTextGetter.text) and composition text (f). */
public final class ComposingTextState {
    public final String text;
    public final String composition;

    public ComposingTextState(String text, String composition) {
        this.text = text;
        this.composition = composition;
    }

    public String f() {
        return composition;
    }
}
