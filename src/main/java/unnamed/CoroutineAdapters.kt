/*
 * Wrappers that give a job, a dispatcher and a launched job other names while every call goes to
 * the wrapped object.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** SupervisorJob() under another name. */
class WrappedSupervisorJob(job: CompletableJob) : CompletableJob by job

/** A CoroutineDispatcher under another name, dispatching on the real one. */
class DelegatingDispatcher(private val real: CoroutineDispatcher) : CoroutineDispatcher() {
    /**
     * Only dispatch is overridden, so isDispatchNeeded keeps CoroutineDispatcher's default of true
     * and every dispatch goes to the real dispatcher.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)
}

/** Job under another name: e = cancel. */
class LaunchedJob(job: Job) : Job by job, JobWithCancel {
    /**
     * A null cause cancels with a default CancellationException.
     */
    override fun e(cause: CancellationException?) = cancel(cause)
}
