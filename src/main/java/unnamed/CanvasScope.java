/*
 * Describes the drawing surface the refresh arrow uses. toPx converts dp to pixels, center gives
 * the packed centre offset, and drawContext gives the current draw state.
 */
package unnamed;

/** DrawScope as the arrow drawing uses it (sizes in px, offsets packed). */
public interface CanvasScope {
    float toPx(float dp);

    long center();

    DrawState drawContext();

    static void drawPath(CanvasScope scope, Edge path, long color, float alpha, StrokeStyle style, int defaults) {
        throw new UnsupportedOperationException("the refresh indicator copy is not used; PullToRefreshBox draws its own");
    }
}
