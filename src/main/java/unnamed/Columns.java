/*
 * Two entry points onto a Column measure policy: one wraps the library policy in MeasureOf as a
 * ColumnPolicy, the other defers to FormUi's columnPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy. */
public final class Columns {
    private Columns() {
    }

    /**
     * The composer and change mask go straight to the library call; only the result type differs
     * from ColumnPolicies.
     */
    public static ColumnPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new MeasureOf(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** The form's name for the same policy. */
    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        // Delegates instead of calling the library itself, so this name always returns whatever
        // policy FormUi builds.
        return FormUi.columnPolicy(arrangement, alignment, composer, changed);
    }
}
