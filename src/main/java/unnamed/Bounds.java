/*
 * A float rectangle copied from an Android RectF, with centre, overlap and containment checks.
 * contains reads a packed offset with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

import android.graphics.RectF;

/** Compose's Rect. */
public final class Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(RectF rect) {
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
    }

    /** The centre, packed. */
    public long centerOffset() {
        return ImageDrawer.packFloatPair((left + right) / 2f, (top + bottom) / 2f);
    }

    public long getCenter() {
        return centerOffset();
    }

    public boolean overlaps(Bounds other) {
        // The edge tests are strict, so rectangles that only touch do not overlap: right 10
        // against another left of 10 gives false.
        return right > other.left && other.right > left && bottom > other.top && other.bottom > top;
    }

    public boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        // Left and top are inclusive and right and bottom exclusive, so a point exactly on the
        // right edge is outside.
        return x >= left && x < right && y >= top && y < bottom;
    }
}
