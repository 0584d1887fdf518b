/*
 * Anything that can report its layout coordinates through getCoordinates.
 */
package unnamed;

/** A focus candidate with coordinates. */
public interface SnapCandidate {
    LayoutCoords getCoordinates();
}
