/*
 * Forwards trimming, splitting and blank checks from Java to Kotlin's StringsKt.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text helpers: trim. */
public final class KotlinTextHelpers {
    private KotlinTextHelpers() {
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** split(delimiters). */
    public static java.util.List split(String s, String[] delimiters, int defaults) {
        // Splits on every delimiter, case-sensitively, with limit 0, so the number of parts is not
        // capped.
        return kotlin.text.StringsKt.split(s, delimiters, false, 0);
    }

    /** isBlank. */
    public static boolean isBlank(String s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
