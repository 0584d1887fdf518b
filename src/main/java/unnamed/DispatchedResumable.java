/*
 * Wraps a kotlinx DispatchedContinuation that is passed in as a plain Object. It exposes that
 * continuation's inner continuation and thread-context element as fields, and forwards context
 * lookups and resumption to it. The constructor throws ClassCastException for any other type.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuation;

/** kotlinx.coroutines' DispatchedContinuation: its inner continuation and thread-context element. */
public final class DispatchedResumable implements Continuation<Object> {
    public final Continuation<Object> continuation;
    public final Object countOrElement;
    private final DispatchedContinuation real;

    @SuppressWarnings("unchecked")
    public DispatchedResumable(Object dispatched) {
        real = (DispatchedContinuation) dispatched;
        continuation = real.continuation;
        countOrElement = real.countOrElement;
    }

    @Override
    public CoroutineContext getContext() {
        return real.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        real.resumeWith(result);
    }
}
