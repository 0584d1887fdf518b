/*
 * The static b takes the pipeline parts, a composer and a change mask, and returns at once without
 * using any of them, so nothing is emitted.
 */
package unnamed;

/** Holder of the composable ModelPipeline restarts; this plain one shows nothing. */
public final class PipelineComposableStub {
    public static void b(boolean enabled, NoArgAction source, ComposableLambdaSlot options, DelegatingModifier holder, boolean flag, PipelineScope scope, PipelineSink sink, PipelineListener listener, PipelineDispatcher dispatcher,
            UiComposer composer, int changed) {
    }
}
