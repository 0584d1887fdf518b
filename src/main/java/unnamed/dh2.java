package unnamed;

import androidx.compose.foundation.layout.RowKt;

/** rowMeasurePolicy. */
public final class dh2 {
    public static eh2 a(ki arrangement, hm alignment, sw0 c, int changed) {
        return new eh2(RowKt.rowMeasurePolicy(arrangement.real, alignment.real, c, changed));
    }
}
