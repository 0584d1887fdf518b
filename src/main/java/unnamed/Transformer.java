/*
 * Rotates drawing by degrees about a pivot passed as one long.
 */
package unnamed;

/** DrawTransform. */
public interface Transformer {
    void rotate(float degrees, long pivot);
}
