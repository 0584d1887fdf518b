package unnamed;

/** The text of a ComposingTextState. */
public final class ComposingTextGetter {
    public static String u(ComposingTextState value) {
        return value.text;
    }
}
