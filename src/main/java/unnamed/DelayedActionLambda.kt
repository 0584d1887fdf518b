/*
 * Three suspend helpers: one updates a session and waits on a release action with a release block,
 * one forwards to an operation, and one runs a timed tooltip handler.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.withTimeout

internal suspend fun runReleaseAction(session: Session, arg1: Any?, arg2: Callback) {
    session.update(arg1)
    AppComposables.awaitWithCoroutine(
        releaseAction(session, 4),
        releaseBlock(arg2, session, null, 5)
    )
}

internal suspend fun runOperation(operation: Operation, request: Request, button: Function2<Any?, Any?, Any?>): Any? {
    return operation.perform(request, button)
}

internal suspend fun runTimedPrevention(controller: Controller, handler: TooltipState, policy: MutatePriority) {
    try {
        withTimeout(1500L, handlerBlock(handler, null, 21))
    } finally {
        // The controller is released unless the priority is PreventUserInput, even after a
        // timeout.
        if (policy != MutatePriority.PreventUserInput) {
            controller.release()
        }
    }
}
