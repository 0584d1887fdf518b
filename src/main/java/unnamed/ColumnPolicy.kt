package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's MeasurePolicy. */
interface ColumnPolicy : MeasurePolicy
