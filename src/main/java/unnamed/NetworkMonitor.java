package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Static forwarders under the decompiled names. */
public final class NetworkMonitor {
    /** Closeable.use's close: a close failure is added to the pending error. */
    public static void closeSafely(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
