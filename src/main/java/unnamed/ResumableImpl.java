/*
 * Base for hand-written suspend frames. It adds the public result and label fields that a frame's
 * invokeSuspend and its suspend function share across resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl with the label and result fields of a suspend function's frame. */
public abstract class ResumableImpl extends ContinuationImpl {
    public Object result;
    public int label;

    @SuppressWarnings("unchecked")
    protected ResumableImpl(Continuation completion) {
        super(completion);
    }
}
