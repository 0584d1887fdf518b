package unnamed

import androidx.compose.material3.TooltipState

/** material3 TooltipState (the tooltip a show body opens). */
interface Handler : TooltipState
