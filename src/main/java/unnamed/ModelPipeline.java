package unnamed;

/**
 * Holds the arguments of one PipelineComposableStub.b call so it can be run again later.
 */
public final class ModelPipeline implements TwoArgLambda {

    public final boolean flag;

    public final NoArgAction source;

    public final ComposableLambdaSlot options;

    public final DelegatingModifier holder;

    public final PipelineScope scope;

    public final PipelineSink sink;

    public final PipelineListener listener;

    public final PipelineDispatcher dispatcher;

    public final boolean enabled;

    public final int mask;

    public ModelPipeline(boolean enabled, NoArgAction source, ComposableLambdaSlot options, DelegatingModifier holder,
        boolean flag, PipelineScope scope, PipelineSink sink, PipelineListener listener, PipelineDispatcher dispatcher, int mask) {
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
     * Re-invokes PipelineComposableStub.b with the captured arguments and the given composer; always returns UnitSingleton.INSTANCE.
     */
    @Override
    public final Object i(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // mask | 1 sets bit 0 before the value goes through MixedLibAdapters.updateChangedFlags; other bits pass unchanged.
        PipelineComposableStub.b(enabled, source, options, holder, flag, scope, sink, listener, dispatcher,
                (UiComposer) composer, MixedLibAdapters.updateChangedFlags(mask | 1));
        return UnitSingleton.INSTANCE;
    }
}
