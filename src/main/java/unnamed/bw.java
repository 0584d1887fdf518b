package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** columnMeasurePolicy. */
public final class bw {
    public static dw a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, sw0 c, int changed) {
        return new dw(ColumnKt.columnMeasurePolicy(arrangement, alignment, c, changed));
    }
}
