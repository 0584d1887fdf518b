/*
 * Acts as a suspending long-press timer: after the configured long-press timeout it calls the
 * node's onLongClick, then, for variant 0 or 1, may give haptic feedback and marks that press as
 * handled.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay

class ResetTask(private val node: LongClickNode, private val variant: Int) {
	// Attend le délai d'appui long, puis déclenche le clic long.
	suspend fun ResetTask() {
		val timeout = node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis
		delay(timeout)
		node.onLongClick?.invoke()
		if ((variant == 0 || variant == 1) && node.hapticFeedbackEnabled) {
			node.currentValueOf(LocalHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
		}
		// Variant 0 resets the primary press fields and variant 1 the secondary ones; any other
		// value changes no node state.
		when (variant) {
			0 -> {
				node.longPressHandled = true
				node.longPressJob?.cancel(null)
				node.longPressJob = null
				node.pendingPress = null
			}
			1 -> {
				node.secondaryLongPressHandled = true
				node.secondaryLongPressJob?.cancel(null)
				node.secondaryLongPressJob = null
				node.secondaryPendingPress = null
			}
		}
	}
}
