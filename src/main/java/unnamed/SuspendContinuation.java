/*
 * Frame holding saved fields and the resumed result, which re-enters owner.a with itself.
 */
package unnamed;

public final class SuspendContinuation extends SuspendFunctionContinuation {

    public final DataFlowProvider owner;

    public SuspendSavedContext context;

    public Throwable exception;

    public long savedLong;

    public Object result;

    public int label;

    public int savedInt1;

    public int savedInt2;

    public SuspendContinuation(DataFlowProvider owner, TypedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits before owner.a is called again with
        // this frame.
        label |= 0x8000_0000;
        return owner.a(null, this);
    }
}
