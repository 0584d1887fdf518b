package unnamed;

/** The text of a z73. */
public final class x73 {
    public static String u(z73 value) {
        return value.text;
    }
}
