/*
 * Cuts, trims and blank-tests strings through Kotlin's text functions.
 */
package unnamed;

/** Kotlin's String.take. */
public final class StringCutter {
    private StringCutter() {
    }

    public static String take(String s, int n) {
        // An n beyond the length returns the whole string, so take("abc", 5) gives "abc". A
        // negative n makes substring throw StringIndexOutOfBoundsException.
        return s.substring(0, Math.min(n, s.length()));
    }

    /** CharSequence.trim. */
    public static CharSequence trim(CharSequence s) {
        return kotlin.text.StringsKt.trim(s);
    }

    /** CharSequence.isBlank. */
    public static boolean isBlank(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
