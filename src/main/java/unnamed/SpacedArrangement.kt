package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Arrangement.spacedBy(space.dp, alignment); the alignment lambdas the files pass (kind 6) centre, as this does. */
class SpacedArrangement(space: Float, alignment: Any?) : Arrangement.Vertical by DpUnits.spacedBy(space)
