/*
 * Builds an OkHttp client from HttpClientSettings, reading every timeout in milliseconds and the
 * redirect flag from its fields.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** OkHttpClient built from the builder's fields (HttpClientSettings). */
public final class ConfiguredHttpClient extends OkHttpClient {
    public ConfiguredHttpClient(HttpClientSettings b) {
        // x is the connect timeout, y the read, w the call and z the write timeout. In OkHttp a
        // value of 0 means no timeout, so x = 0 never times out a connect.
        super(new OkHttpClient.Builder().connectTimeout(b.x, TimeUnit.MILLISECONDS).readTimeout(b.y, TimeUnit.MILLISECONDS)
                .callTimeout(b.w, TimeUnit.MILLISECONDS).writeTimeout(b.z, TimeUnit.MILLISECONDS).followRedirects(b.f));
    }
}
