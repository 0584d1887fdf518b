/*
 * Tracks a pointer hover as a HoverInteraction. On the main pass, event types 4 and 5 launch a
 * SessionTask in mode 0 or 1. The companion's ensureSession and releaseSession emit Enter and Exit
 * into sink. The session field holds the open Enter so that its Exit can refer to it. Cancelled
 * input and detach close the session without suspending. The sink must be set before any of these
 * paths run, because each path dereferences it with !!.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerEventPass

class SessionController : NodeBase(), InputEventHandler {

    var session: HoverInteraction.Enter? = null
    var sink: MutableInteractionSource? = null

    override fun handleEvent(
        event: InputEvent,
        phase: PointerEventPass,
        bounds: Long
    ) {
        // Events seen on any other pass are ignored.
        if (phase == PointerEventPass.Main) {
            when (event.type) {
                4 -> ComposeUtils.startCoroutineWithDefaults(
                    launchScope(),
                    null,
                    null,
                    SessionTask(this, null, 0),
                    3
                )

                5 -> ComposeUtils.startCoroutineWithDefaults(
                    launchScope(),
                    null,
                    null,
                    SessionTask(this, null, 1),
                    3
                )

                else -> {}
            }
        }
    }

    override fun onInputCancelled() {
        closeSession()
    }

    override fun onDetached() {
        closeSession()
    }

    private fun closeSession() {
        session?.let {
            // tryEmit does not suspend, which lets this run from the plain cancel and detach
            // callbacks.
            sink!!.tryEmit(HoverInteraction.Exit(it))
            session = null
        }
    }

    companion object {

        internal suspend fun ensureSession(controller: SessionController) {
            // Emits a new Enter only when none is open, so repeated calls do not stack Enters.
            if (controller.session == null) {
                val session = HoverInteraction.Enter()
                controller.sink!!.emit(session)
                controller.session = session
            }
        }

        internal suspend fun releaseSession(controller: SessionController) {
            // The Exit is paired with the stored Enter, and the field is cleared only after the
            // emit returns.
            controller.session?.let {
                controller.sink!!.emit(HoverInteraction.Exit(it))
                controller.session = null
            }
        }
    }
}
