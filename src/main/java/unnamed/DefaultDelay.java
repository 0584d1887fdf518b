/*
 * Supplies a DelayProvider backed by the coroutine library's default delay, which resumes the
 * unwrapped real continuation after the given milliseconds.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutorKt;

/** kotlinx.coroutines' DefaultDelay. */
public final class DefaultDelay {
    @SuppressWarnings("unchecked")
    public static final DelayProvider instance = (ms, continuation) -> DefaultExecutorKt.getDefaultDelay().scheduleResumeAfterDelay(ms, continuation.real);

    private DefaultDelay() {
    }
}
