/*
 * Tracks a switch thumb: its checked flag, a fixed track length, a float drag offset held in
 * Compose snapshot state, and a position that Animatable moves between 0 and 1.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableFloatStateOf

/** A switch thumb's node (material3's internal ThumbNode), as StateUpdateContinuation animates it: checked flag, drag offset, position over the track. */
class ToggleNode(@JvmField var checked: Boolean, private val track: Float) {
    class Animator {
        val real = Animatable(0f)
        suspend fun moveTo(target: Float) { real.animateTo(target) }
        /**
         * True while an animateTo started by moveTo is still running.
         */
        fun isAnimating() = real.isRunning
    }
    class Position { @JvmField val animator = Animator() }
    class Offset { val real = mutableFloatStateOf(0f); fun floatValue() = real.floatValue }

    @JvmField val position = Position()
    @JvmField val offsetState = Offset()
    fun trackLength() = track
    /**
     * settleOff and settleOn suspend until the animation to 0 or 1 ends; starting a new animateTo
     * on the same Animatable cancels one already running.
     */
    suspend fun settleOff() = position.animator.moveTo(0f)

    companion object {
        @JvmStatic suspend fun settleOn(owner: ToggleNode) = owner.position.animator.moveTo(1f)
    }
}
