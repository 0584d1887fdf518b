package unnamed;

public final class SuspendCallContinuation extends z20 {
    public String tag;
    public wv0 function;
    public Object result;
    public int label;
    public final o32 owner;

    public SuspendCallContinuation(final o32 owner, final z20 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(final Object result) {
        this.result = result;
        // The sign bit set in label tells owner.d that this continuation is resuming rather than
        // starting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, null, this);
    }
}
