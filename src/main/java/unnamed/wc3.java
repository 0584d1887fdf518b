package unnamed;

/** kotlin.Unit under its obfuscated name (Unit is a final object, so a singleton of its own). */
public final class wc3 {
    public static final wc3 a = new wc3();
}
