package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text helpers under short names: z0 = trim. */
public final class KotlinTextHelpers {
    private KotlinTextHelpers() {
    }

    public static CharSequence z0(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** split(delimiters). */
    public static java.util.List u0(String s, String[] delimiters, int defaults) {
        return kotlin.text.StringsKt.split(s, delimiters, false, 0);
    }

    /** isBlank. */
    public static boolean k0(String s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
