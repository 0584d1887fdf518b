package unnamed;

/**
 * Holds the arguments of one lt.b call so it can be run again later.
 */
public final class ModelPipeline implements aw0 {

    public final boolean flag;

    public final lv0 source;

    public final tx options;

    public final up1 holder;

    public final zr2 scope;

    public final ym2 sink;

    public final zm2 listener;

    public final dn dispatcher;

    public final boolean enabled;

    public final int mask;

    public ModelPipeline(boolean enabled, lv0 source, tx options, up1 holder,
        boolean flag, zr2 scope, ym2 sink, zm2 listener, dn dispatcher, int mask) {
        this.enabled = enabled;
        this.source = source;
        this.options = options;
        this.holder = holder;
        this.flag = flag;
        this.scope = scope;
        this.sink = sink;
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.mask = mask;
    }

    /**
     * Re-invokes lt.b with the captured arguments and the given composer; always returns wc3.a.
     */
    @Override
    public final Object i(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // mask | 1 sets bit 0 before the value goes through ju0.H; other bits pass unchanged.
        lt.b(enabled, source, options, holder, flag, scope, sink, listener, dispatcher,
                (sw0) composer, ju0.H(mask | 1));
        return wc3.a;
    }
}
