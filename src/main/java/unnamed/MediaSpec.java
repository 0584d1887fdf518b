/*
 * Wraps an OkHttp MediaType. toString gives its header form, and charsetOf gives its charset
 * parameter, or null when the type names none.
 */
package unnamed;

import java.nio.charset.Charset;
import okhttp3.MediaType;

/** OkHttp's MediaType. */
public final class MediaSpec {
    public final MediaType real;

    public MediaSpec(MediaType real) {
        this.real = real;
    }

    public static Charset charsetOf(MediaSpec type) {
        return type.real.charset();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
