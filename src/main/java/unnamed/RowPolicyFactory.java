/*
 * Wraps Compose's rowMeasurePolicy: it passes the real arrangement and alignment inside the
 * wrappers, then wraps the returned policy in a MeasurePolicyHandle.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;

/** rowMeasurePolicy. */
public final class RowPolicyFactory {
    public static MeasurePolicyHandle rowMeasurePolicy(HorizontalArrangementRef arrangement, VerticalAlignmentRef alignment, UiComposer c, int changed) {
        return new MeasurePolicyHandle(RowKt.rowMeasurePolicy(arrangement.real, alignment.real, c, changed));
    }
}
