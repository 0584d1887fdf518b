/*
 * Writes into an okio Buffer and mirrors its byte count in size. writeInt adds four big-endian
 * bytes. writeAll moves every byte out of the source's buffer into this one, so that buffer is
 * left empty.
 */
package unnamed;

import okio.Buffer;

/** okio's Buffer; size mirrors its size after each write. */
public final class ByteSink {
    public final Buffer real = new Buffer();
    public long size;

    public void writeInt(int value) {
        real.writeInt(value);
        size = real.size();
    }

    public void writeAll(ByteSink source) {
        real.write(source.real, source.real.size());
        size = real.size();
    }
}
