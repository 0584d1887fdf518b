/*
 * Suspend-function frame for readTimestamp that keeps holder and source across suspension. On
 * resumption it stores the result and sets the label's sign bit. It then re-enters readTimestamp
 * with itself as the continuation, which by the Kotlin coroutine convention tells the function it
 * is resuming rather than starting fresh.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of CoroutineUtils.readTimestamp. */
public final class ReadTimestampFrame extends ResumableImpl {
    public LongHolder holder;
    public ProbeSource source;

    public ReadTimestampFrame(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CoroutineUtils.INSTANCE.readTimestamp(source, 0L, this);
    }
}
