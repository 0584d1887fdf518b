/*
 * Builds an OkHttp request body from the first byteCount bytes of content, and sets no media type
 * when contentType is null.
 */
package unnamed;

import okhttp3.RequestBody;

/** OkHttp's RequestBody of a byte array. */
public final class HttpBody {
    public final RequestBody real;

    public HttpBody(MediaSpec contentType, int byteCount, byte[] content) {
        real = RequestBody.Companion.create(content, contentType == null ? null : contentType.real, 0, byteCount);
    }
}
