/*
 * Wraps the platform HapticFeedback so that callers such as HapticEffect can fire a segment tick
 * with one call.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** HapticFeedback; tick is a segment tick (a wheel passing a value). */
class Haptics(@JvmField val real: HapticFeedback) {
    fun tick() = real.performHapticFeedback(HapticFeedbackType.SegmentTick)
}
