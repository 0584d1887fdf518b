/*
 * Returns the state's text field, not its composition text.
 */
package unnamed;

/** The text of a ComposingTextState. */
public final class ComposingTextGetter {
    public static String text(ComposingTextState value) {
        return value.text;
    }
}
