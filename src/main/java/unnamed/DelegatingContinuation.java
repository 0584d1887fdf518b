/*
 * Stores a resumed result in this frame and calls owner.d again with the frame.
 */
package unnamed;

public final class DelegatingContinuation extends SuspendFunctionContinuation {

    public final ContinuationOwner owner;

    public ChildDeferred frame;

    public Object result;

    public int label;

    public DelegatingContinuation(ContinuationOwner owner, SuspendFunctionContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged before owner.d is
        // re-entered.
        label |= 0x8000_0000;
        return owner.d(null, this);
    }
}
