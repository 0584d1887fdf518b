/*
 * Exposes the job's internal completion calls so that a blocking bridge can finish a job with a
 * value or an exception, and then read its result.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines.JobSupport as the blocking bridge uses it; STATE.get(job) reads IncompleteState while it runs. */
public class JobSupport extends kotlinx.coroutines.JobSupport {
    public static final JobSupport STATE = new JobSupport(true);

    public JobSupport(boolean active) {
        super(active);
    }

    public final Object get(JobSupport job) {
        // A job that is still running reads as the IncompleteState marker instead of its internal
        // state.
        return job.isCompleted() ? job.getState$kotlinx_coroutines_core() : IncompleteState.INSTANCE;
    }

    public final void initParentJob(Object parent) {
        initParentJob((Job) parent);
    }

    public final Object getCompletedResult() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    public final boolean complete(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }

    /**
     * The exception is wrapped in CompletedExceptionally, the library's marker for a failed
     * completion, so waiters receive it as a failure rather than as a value.
     */
    public final boolean fail(Throwable t) {
        return makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(t, false));
    }
}
