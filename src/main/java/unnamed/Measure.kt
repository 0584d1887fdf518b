package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A MeasurePolicy (ImageDrawer's box layouts). */
interface Measure : MeasurePolicy
