/*
 * Resumes a lambda-style suspend block without the library's machinery. resumeWith passes the raw
 * result to u and hands whatever u returns straight to completion, while a throw from u leaves
 * resumeWith. The context is always the completion's.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** SuspendLambda under short names: s = create(completion, value), u = invokeSuspend; resuming runs u and hands its result on. */
public abstract class SuspendLambdaBase implements TypedContinuation<Object> {
    /**
     * Must be non-null, since getContext and resumeWith call it directly.
     */
    public final TypedContinuation completion;

    public SuspendLambdaBase(int arity, TypedContinuation completion) {
        this.completion = completion;
    }

    public abstract TypedContinuation s(TypedContinuation completion, Object value);

    public abstract Object u(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(u(result));
    }
}
