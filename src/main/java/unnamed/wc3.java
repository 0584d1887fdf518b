package unnamed;

/** Unit under its obfuscated name (a the instance). */
public final class wc3 {
    public static final wc3 a = new wc3();
}
