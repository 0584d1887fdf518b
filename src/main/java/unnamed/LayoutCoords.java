/*
 * Converts a packed offset from another node's space into this one's, and reports the packed size.
 */
package unnamed;

/** LayoutCoordinates (packed offsets and sizes). */
public interface LayoutCoords {
    long localPositionOf(LayoutCoords other, long offset);

    long getSize();
}
