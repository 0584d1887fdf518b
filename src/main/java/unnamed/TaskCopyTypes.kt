/*
 * Declares the small types that coroutine and lambda code passes around: sessions with their
 * release action and block, Room's suspending executor and its task, scopes that are shut down,
 * and tooltip helpers. Only a few carry behaviour. Controller dismisses a tooltip on release,
 * handlerBlock shows one until cancelled, and StateCollector forwards values with a fixed variant.
 */
package unnamed

import androidx.compose.material3.TooltipState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// Plain types of the small coroutine and lambda copies (DelayedActionLambda, PollingCoroutine,
// ReminderSyncCoroutine, LifecycleCloser, ActionRunner, NotInSetPredicate, ModelPipeline,
// FontStateResolver).

/** What runReleaseAction updates, then awaits with its two lambdas. */
interface Session {
    fun update(value: Any?)
    suspend fun await(action: releaseAction, block: releaseBlock)
}

class releaseAction(@JvmField val session: Session, @JvmField val kind: Int)

class releaseBlock(@JvmField val callback: Callback, @JvmField val session: Session, completion: Continuation<*>?, @JvmField val kind: Int)

interface Operation {
    suspend fun perform(request: Request, button: Function2<Any?, Any?, Any?>): Any?
}

interface Request

/** material3 TooltipState; release = dismiss. */
interface Controller : TooltipState {
    fun release() = dismiss()
}

/** TooltipState's show body (kind 21): shows the tooltip and waits until cancelled. */
class handlerBlock(@JvmField val handler: TooltipState, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The callback sets targetState to true and never resumes, so this suspends until the
     * coroutine is cancelled and then throws CancellationException. The tooltip stays shown after
     * that unless other code dismisses it.
     */
    override suspend fun invoke(scope: CoroutineScope) = suspendCancellableCoroutine<Unit> { handler.transition.targetState = true }
}

interface StreamProvider {
    fun stream(): Flow<Any?>
}

interface RequestState {
    fun update(value: Any?, variant: Int)
}

/** Hands each value to the request, with the variant. */
class StateCollector(@JvmField val request: RequestState, @JvmField val variant: Int) : FlowCollector<Any?> {
    /**
     * The variant is fixed per collector, so every value from one flow reaches update with the
     * same variant.
     */
    override suspend fun emit(value: Any?) = request.update(value, variant)
}

/** Room's performSuspending back end: runs the task, in a transaction or not. */
interface ReportExecutor {
    suspend fun execute(inTransaction: Boolean, task: ReminderSyncTask): Any?
}

interface SyncCallback

/**
 * Bundles what ReportExecutor.execute needs for one run: the callback, the executor, and whether
 * the run is read-only and inside a transaction.
 */
class ReminderSyncTask(completion: Continuation<*>?, @JvmField val block: SyncCallback, @JvmField val store: ReportExecutor,
                       @JvmField val readOnly: Boolean, @JvmField val inTransaction: Boolean)

/** A scope that is shut down rather than cancelled (the runtime's remembered coroutine scope). */
interface ManagedScope : CoroutineScope {
    fun shutdown()
}

/** The runtime's left-composition cancellation. */
class CancellationCause(kind: Int) : CancellationException("The coroutine scope left the composition")

abstract class ActionTarget(@JvmField val owner: ActionOwner) {
    abstract fun reset()
}

interface ActionOwner {
    fun refresh()
}

interface StringSetSource {
    fun c(): Collection<String>
}

interface PipelineScope
interface PipelineSink
interface PipelineListener
interface PipelineDispatcher

class FontHost {
    @JvmField var fontResolution: Any? = null
}
