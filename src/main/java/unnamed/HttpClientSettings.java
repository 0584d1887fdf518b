/*
 * Mutable timeout and redirect settings that the client builder reads; a call timeout of 0 means
 * the call has no overall timeout.
 */
package unnamed;

/** OkHttpClient.Builder's fields under short names, with OkHttp's defaults (ms): x connect, y read, w call, z write timeout; f followRedirects. */
public final class HttpClientSettings {
    public int x = 10000;
    public int y = 10000;
    public int w = 0;
    public int z = 10000;
    public boolean f = true;
}
