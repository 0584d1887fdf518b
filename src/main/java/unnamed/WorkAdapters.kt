/*
 * Wraps WorkManager types in small classes that expose plain fields. WorkScheduler.forContext
 * takes the process-wide WorkManagerImpl and builds, once per wrapper, a WorkConfig around its
 * tracer and a TaskExecutorHolder around its serial task executor, each delegating every call
 * through Kotlin's `by`. WorkRequestBuilder reads its WorkSpecification only when build runs, so
 * the millisecond values must be set first. ContinuationRequest passes the wrapped manager and the
 * unwrapped one-time requests to WorkContinuationImpl. Its policy Int indexes
 * ExistingWorkPolicy.entries, so 0 picks the first entry and an out-of-range value throws
 * IndexOutOfBoundsException.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.Tracer
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** WorkManagerImpl with the members the settings code reads as fields (config, taskExecutor). */
class WorkScheduler(@JvmField val real: WorkManagerImpl) {
    /**
     * Built once per WorkScheduler; the tracer is captured when the wrapper is created.
     */
    @JvmField val config = WorkConfig(WorkTracer(real.configuration.tracer))
    /**
     * Only the serial executor is wrapped, so tasks handed to it run one after another in
     * submission order.
     */
    @JvmField val taskExecutor = TaskExecutorHolder(QueuedExecutor(real.workTaskExecutor.serialTaskExecutor))

    companion object {
        @JvmStatic fun forContext(context: Context) = WorkScheduler(WorkManagerImpl.getInstance(context))
    }
}

/** Configuration: tracker = its Tracer. */
class WorkConfig(@JvmField val tracker: OperationTracker)
class WorkTracer(real: Tracer) : OperationTracker, Tracer by real

/** The work task executor: its serial executor. */
class TaskExecutorHolder(@JvmField val serialExecutor: QueuedExecutor)
class QueuedExecutor(real: Executor) : Executor by real

/** A WorkRequest.Builder: kind 1 periodic (interval and flex from spec), 0 one-time. */
open class WorkRequestBuilder(@JvmField val worker: Class<out ListenableWorker>, @JvmField val kind: Int) {
    @JvmField val spec = WorkSpecification()
    /**
     * Only kind 1 gives a periodic request; every other value, not just 0, gives a one-time
     * request. With intervalMillis 3600000 and flexMillis 600000, the periodic builder receives
     * those same values, both in MILLISECONDS.
     */
    fun build(): Any = if (kind == 1) PeriodicRequest(PeriodicWorkRequest.Builder(worker, spec.intervalMillis, TimeUnit.MILLISECONDS,
        spec.flexMillis, TimeUnit.MILLISECONDS).build()) else OneTimeRequest(OneTimeWorkRequest.Builder(worker).build())
}
class RequestBuilder(worker: Class<out ListenableWorker>, kind: Int) : WorkRequestBuilder(worker, kind)

/** The builder's WorkSpec: period and flex (ms). */
class WorkSpecification {
    /**
     * Starts at 0 and is read only by build, so a builder used without setting it passes 0 to the
     * periodic request.
     */
    @JvmField var intervalMillis = 0L
    @JvmField var flexMillis = 0L
    companion object { @JvmField val initMarker = 0 }
}

class PeriodicRequest(@JvmField val real: PeriodicWorkRequest)
class OneTimeRequest(@JvmField val real: OneTimeWorkRequest)

/** WorkContinuationImpl(workManager, name, ExistingWorkPolicy by ordinal, work). */
class ContinuationRequest(wm: WorkScheduler, name: String, policy: Int, work: List<OneTimeRequest>, parents: Int) :
    WorkContinuationImpl(wm.real, name, ExistingWorkPolicy.entries[policy], work.map { it.real })
