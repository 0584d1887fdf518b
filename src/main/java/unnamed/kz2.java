package unnamed;

import kotlin.coroutines.CoroutineContext;

/** SuspendLambda under the decompiled names: s = create(completion, value), u = invokeSuspend; resuming runs u and hands its result on. */
public abstract class kz2 implements y20<Object> {
    public final y20 completion;

    public kz2(int arity, y20 completion) {
        this.completion = completion;
    }

    public abstract y20 s(y20 completion, Object value);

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
