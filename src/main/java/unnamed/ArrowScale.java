/*
 * Holds the two values of the refresh arrow, its scale and its angle, set once at construction.
 */
package unnamed;

/** The refresh arrow's values (scale, angle). */
public final class ArrowScale {
    public final float scale;
    public final float angle;

    public ArrowScale(float scale, float angle) {
        this.scale = scale;
        this.angle = angle;
    }
}
