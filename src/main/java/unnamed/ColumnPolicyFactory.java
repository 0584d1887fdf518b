/*
 * Builds the library Column measure policy and wraps it in a ColumnMeasurePolicyHandle for callers
 * that expect that type.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** columnMeasurePolicy. */
public final class ColumnPolicyFactory {
    /**
     * A new handle wraps the returned policy on every call.
     */
    public static ColumnMeasurePolicyHandle columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, UiComposer c, int changed) {
        return new ColumnMeasurePolicyHandle(ColumnKt.columnMeasurePolicy(arrangement, alignment, c, changed));
    }
}
