/*
 * Runs one of three toggle steps chosen by caseIndex: animate to the checked end, follow a drag
 * while idle, or settle on the side given by checked.
 */
package unnamed

internal suspend fun StateUpdateContinuation(owner: ToggleNode, caseIndex: Int) {
    when(caseIndex) {
        0 -> {
            owner.position.animator.moveTo(if (owner.checked)
                1.0f
            else
                0.0f)
        }
        1 -> {
            // Follow the drag only while no animation is running
            if (!owner.position.animator.isAnimating())
                // The offset divided by trackLength gives a fraction of the track, so an offset of
                // 30 on a track of 60 moves to 0.5.
                owner.position.animator.moveTo(owner.offsetState.floatValue() / owner.trackLength())
        }
        else -> {
            if (!owner.checked)
                owner.settleOff()
            else
                ToggleNode.settleOn(owner)
        }
    }
}
