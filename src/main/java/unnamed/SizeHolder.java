/*
 * Keeps an IntSize in one long, with the width in the upper 32 bits and the height in the lower
 * 32.
 */
package unnamed;

/** A packed IntSize. */
public final class SizeHolder {
    public final long packedSize;

    public SizeHolder(long packedSize) {
        this.packedSize = packedSize;
    }
}
