/*
 * Declares the state holders and callbacks shared by the gesture code: a long-press node's jobs
 * and flags, a hover event and its handler, the coroutine body that starts or ends a hover
 * session, fling state and a focus mover. SessionTask picks its work by kind, so one class serves
 * both the start and the end of a session.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Types of the foundation gesture copies (ResetTask, SessionController, SwipeGestureListener).

/** The clickable node's long-press state, primary and secondary. */
abstract class LongClickNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField var onLongClick: (() -> Unit)? = null
    @JvmField var hapticFeedbackEnabled = false
    @JvmField var longPressHandled = false
    /**
     * The secondary fields below mirror these four, so a primary and a secondary press each keep
     * their own job, flag and pending press.
     */
    @JvmField var longPressJob: Job? = null
    @JvmField var pendingPress: Any? = null
    @JvmField var secondaryLongPressHandled = false
    @JvmField var secondaryLongPressJob: Job? = null
    @JvmField var secondaryPendingPress: Any? = null
}

/** A pointer event as the hover copy reads it: type 4 enter, 5 exit. */
class InputEvent(@JvmField val type: Int)

interface InputEventHandler {
    fun handleEvent(event: InputEvent, phase: PointerEventPass, bounds: Long)
    fun onInputCancelled()
}

/** SessionController's coroutine bodies: kind 0 starts the hover session, 1 ends it. */
class SessionTask(@JvmField val controller: SessionController, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Every kind other than 0 releases the session, so kind 1 and kind 2 both call releaseSession.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind == 0) SessionController.ensureSession(controller) else SessionController.releaseSession(controller)
}

/** Fling state: a consumes flings, b the orientation (1 horizontal, 2 vertical), c the view. */
class SwipeFlingState {
    @JvmField var a = false
    @JvmField var b = 0
    @JvmField var c: Any? = null
}

/** Focus owner: g(direction, force) moves focus (1 next, 2 previous). */
interface FocusMover {
    fun g(direction: Int, force: Boolean): Boolean
}
