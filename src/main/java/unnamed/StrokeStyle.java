/*
 * Describes a stroke, exposing only its width.
 */
package unnamed;

/** Stroke (width, miter, cap, join, pathEffect). */
public final class StrokeStyle {
    public final float width;

    public StrokeStyle(float width, float miter, int cap, int join, Object pathEffect, int defaults) {
        this.width = width;
    }
}
