/*
 * Records vector path commands into a Compose PathBuilder, with each method appending one node;
 * nodes is taken from the builder when the object is made, before any command is added.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/** PathBuilder; nodes is its node list. */
public final class IconPathBuilder {
    private final PathBuilder real = new PathBuilder();
    public final List nodes = real.getNodes();

    public IconPathBuilder(int kind) {
    }

    public void moveTo(float x, float y) {
        real.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        real.lineTo(x, y);
    }

    /**
     * Relative commands are offsets from the current point; for example, after moveTo(2, 3),
     * lineToRelative(4, 0) ends at (6, 3).
     */
    public void lineToRelative(float dx, float dy) {
        real.lineToRelative(dx, dy);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        real.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /**
     * The first control point is the previous curve's second control point reflected about the
     * current point, so only the second control point and the end point are passed.
     */
    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /**
     * Draws a line back to the start of the current subpath.
     */
    public void close() {
        real.close();
    }
}
