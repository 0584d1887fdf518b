/*
 * Static helper that wraps an Android RectF into this program's Bounds type.
 */
package unnamed;

import android.graphics.RectF;

/** RectF to Compose Rect. */
public final class RectConversions {
    private RectConversions() {
    }

    public static Bounds toBounds(RectF rect) {
        return new Bounds(rect);
    }
}
