/*
 * Static entry points to Compose's Row measure policy. rowPolicy calls rowMeasurePolicy and wraps
 * the result in MeasureOf, while measurePolicy hands the same arguments to FormUi.rowPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/** Row's measure policy. */
public final class Rows {
    private Rows() {
    }

    public static RowPolicy rowPolicy(Arrangement.Horizontal arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        // The changed mask goes through untouched, so Compose can still use it to skip
        // recomposition.
        return new MeasureOf(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** The form's name for the same policy. */
    public static RowMeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return FormUi.rowPolicy(arrangement, alignment, composer, changed);
    }
}
