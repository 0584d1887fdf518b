/*
 * Wraps an okio ByteString, exposing it as real and forwarding single-byte reads and the length to
 * it.
 */
package unnamed;

import okio.ByteString;

/** okio's ByteString. */
public final class KeyEntry {
    public final ByteString real;

    public KeyEntry(ByteString real) {
        this.real = real;
    }

    public byte getByte(int index) {
        return real.getByte(index);
    }

    public int size() {
        return real.size();
    }
}
