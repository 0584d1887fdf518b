/*
 * Keeps the value, context and oldValue of TileUiUtils.callWithThreadContext across a suspension.
 * On resumption it stores the result, sets the sign bit of label and calls callWithThreadContext
 * again with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The frame of TileUiUtils.callWithThreadContext. */
public final class ThreadContextFrame extends ResumableImpl {
    public Object value;
    public CoroutineContext context;
    public Object oldValue;

    public ThreadContextFrame(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return TileUiUtils.callWithThreadContext(context, value, null, null, this);
    }
}
