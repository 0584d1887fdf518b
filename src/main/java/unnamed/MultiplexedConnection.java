/*
 * Wraps an OkHttp HTTP/2 connection. It exposes the connection's two-code close and a frame writer
 * whose sendWindowUpdate forwards to Http2Writer.windowUpdate.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Writer;

/** OkHttp's Http2Connection under the names WindowUpdateTask uses. */
public final class MultiplexedConnection {
    public final Http2Connection connection;
    public final FrameWriter frameWriter;

    public MultiplexedConnection(Http2Connection connection) {
        this.connection = connection;
        // The writer is fetched once here, so frameWriter always wraps the Http2Writer the
        // connection had at construction.
        this.frameWriter = new FrameWriter(connection.getWriter());
    }

    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        // connectionCode applies to the connection as a whole and streamCode to each of its open
        // streams.
        connection.close$okhttp(connectionCode, streamCode, cause);
    }

    /** Http2Writer; sendWindowUpdate = windowUpdate. */
    public static final class FrameWriter {
        public final Http2Writer writer;

        public FrameWriter(Http2Writer writer) {
            this.writer = writer;
        }

        public void sendWindowUpdate(int streamId, long increment) throws IOException {
            // increment is a byte count; a streamId of 0 addresses the whole connection rather
            // than a single stream.
            writer.windowUpdate(streamId, increment);
        }
    }
}
