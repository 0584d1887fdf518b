/*
 * Sends an HTTP/2 window update carrying the given increment for one stream on a multiplexed
 * connection. An IOException while writing closes the connection with PROTOCOL_ERROR, and the task
 * returns Unit either way.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.ErrorCode;

public final class WindowUpdateTask implements Function0 {

    public final MultiplexedConnection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(MultiplexedConnection connection, int i, long j) {
        this.connection = connection;
        this.streamId = i;
        this.increment = j;
    }

    @Override
    public final Object invoke() {
        MultiplexedConnection connection = this.connection;
        try {
            connection.frameWriter.sendWindowUpdate(this.streamId, this.increment);
        } catch (IOException e) {
            // The same code is passed for both error arguments of close, together with the write
            // exception as the cause.
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
