package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's MeasurePolicy. */
interface RowPolicy : MeasurePolicy
