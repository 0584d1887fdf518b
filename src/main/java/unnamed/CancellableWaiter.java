/*
 * A Unit-result Continuation over kotlinx's CancellableContinuationImpl. The state-flow code
 * creates it with a resume mode and its own continuation, calls initCancellability, and hands it
 * out to be resumed through resumeWith. It then returns getResult, which yields the suspended
 * marker until a resume arrives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

/** kotlinx CancellableContinuationImpl (published internal API), resume mode first, as the state-flow copy makes it. */
public final class CancellableWaiter implements Continuation<Unit> {
    private final CancellableContinuationImpl<Unit> real;

    public CancellableWaiter(int resumeMode, Continuation<? super Unit> delegate) {
        real = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void initCancellability() {
        real.initCancellability();
    }

    public Object getResult() {
        return real.getResult();
    }

    @Override
    public CoroutineContext getContext() {
        return real.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        real.resumeWith(result);
    }
}
