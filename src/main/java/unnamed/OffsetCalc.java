/*
 * Turns a text offset into a horizontal x coordinate by asking the underlying layout held inside
 * the wrapped TextLayoutInfo. Each call picks the primary or the secondary horizontal position by
 * its primary flag, and nothing is kept between calls.
 */
package unnamed;

/** HorizontalPositionCache over a TextLayout. */
public final class OffsetCalc {
    private final TextLayoutInfo layout;

    public OffsetCalc(TextLayoutInfo layout) {
        this.layout = layout;
    }

    /** The x of offset, upstream or downstream, as the primary or secondary direction gives it. */
    public float horizontal(int offset, boolean upstream, boolean cache, boolean primary) {
        return primary ? layout.layout.getPrimaryHorizontal(offset) : layout.layout.getSecondaryHorizontal(offset);
    }
}
