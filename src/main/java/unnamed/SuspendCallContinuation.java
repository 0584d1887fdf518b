/*
 * Resumes a suspended call into SuspendCallTarget. u() stores the result, sets the top bit of
 * label, and re-enters owner.d with this continuation, leaving d to read result and label.
 */
package unnamed;

public final class SuspendCallContinuation extends SuspendFunctionContinuation {
    public String tag;
    public Function1Adapter function;
    public Object result;
    public int label;
    public final SuspendCallTarget owner;

    public SuspendCallContinuation(final SuspendCallTarget owner, final SuspendFunctionContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, null, this);
    }
}
