/*
 * Plugs a suspend function's body into Kotlin's ContinuationImpl. The library calls invokeSuspend
 * on each resumption, which is final here and forwards to u. The context comes from the completion
 * passed to the constructor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl; u = invokeSuspend. */
public abstract class SuspendFunctionContinuation extends ContinuationImpl implements TypedContinuation<Object> {
    public SuspendFunctionContinuation(Continuation completion) {
        super(completion);
    }

    public abstract Object u(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return u(result);
    }
}
