/*
 * Gives project names to kotlinx.coroutines and Room types and supplies small task objects that
 * drive jobs. ForwardingTask runs a block and settles a JobSupport with its result or failure, and
 * AwaitTask joins that job and reads the result back. SuspendTask cancels and waits out a previous
 * job before new work goes ahead. blockingAwait runs a block under runBlocking on the caller's
 * thread.
 */
package unnamed

import androidx.room.PooledConnection
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking

/** Room's pooled connection as BackgroundTaskCoroutine 3 / 4 receive it. */
interface DatabaseScope : PooledConnection
interface DatabaseCall : (Any?) -> Any?

/** kotlinx.coroutines names: a context element, a dispatcher, the dispatcher key, GlobalScope. */
interface ContextElement : CoroutineContext.Element
abstract class Dispatcher : CoroutineDispatcher(), ContextElement
object ContextKeys {
    @Suppress("UNCHECKED_CAST")
    @JvmField val DISPATCHER = ContinuationInterceptor as CoroutineContext.Key<ContextElement>
    /**
     * Job's companion is its context key, so context[JOB] gives the coroutine's job, or null when
     * there is none.
     */
    @JvmField val JOB: CoroutineContext.Key<Job> = Job
}
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object GlobalCoroutineScope : CoroutineScope by GlobalScope

/** A running job's state as JobSupport.STATE reads it. */
object IncompleteState

/** The text cursor's animation state: the slot of its current blink job. */
class SingleJobLauncher { @JvmField val currentJob = AtomicReference<Job?>(null) }

/** The cursor's new blink job (kind 18): the old one is cancelled and joined first. */
class SuspendTask(private val previous: Job?, private val launcher: SingleJobLauncher, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * cancelAndJoin suspends until the previous job has fully finished, so the old blink and the
     * new one never overlap. With no previous job it returns at once.
     */
    override suspend fun invoke(scope: CoroutineScope) { previous?.cancelAndJoin() }
}

/** Room's runBlockingUninterruptible (kind 2): runs the block and completes the job with its result. */
class ForwardingTask(private val job: JobSupport, private val block: Function2<Any?, Any?, Any?>, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Any throwable, cancellation included, goes to job.fail instead of propagating out of
        // this task.
        try { job.complete((block as suspend (CoroutineScope) -> Any?)(scope)) } catch (t: Throwable) { job.fail(t) }
    }
}

/** Its wait (kind 14): the job's result once it completes. */
class AwaitTask(private val job: JobSupport, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * completedResult is read only after join returns, so the value that ForwardingTask stored is
     * the one returned.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? { job.join(); return job.completedResult }
}

/** runBlocking, whose InterruptedException Java callers catch undeclared. */
@Suppress("UNCHECKED_CAST")
fun blockingAwait(context: CoroutineContext, block: Function2<*, *, *>): Any? = runBlocking(context, block as suspend CoroutineScope.() -> Any?)

/**
 * A shared empty list, so callers need not allocate one each time.
 */
object DefaultLists { @JvmField val items: List<Any?> = emptyList() }
/**
 * take clips s to its first n characters. A negative n throws IllegalArgumentException, and an n
 * past the length returns s whole.
 */
object StringUtils { @JvmStatic fun take(s: String, n: Int) = s.take(n) }
