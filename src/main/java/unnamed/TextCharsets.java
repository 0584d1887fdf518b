/*
 * Exposes UTF-8 as a constant for callers that take a Charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets. */
public final class TextCharsets {
    private TextCharsets() {
    }

    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
