/*
 * Adapts a two-argument call into a call to one of two helpers, passing along the stored flags,
 * dispatcher and payload together with the composer given as the first argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One Function2 that dispatches on arity: 0 calls ComposeUtils.ToggleSwitch, and any other
 * value calls CoroutineUtils.launch. lambdaArgs and payload are cast to different types in each
 * branch, so they must match the arity given.
 */
public final class DelegatingSuspendLambda implements Function2 {

    public final int arity;
    public final boolean flag;
    public final LambdaBase lambdaArgs;
    public final ViewModifier dispatcher;
    public final boolean flagSecondary;
    public final Object payload;

    public DelegatingSuspendLambda(boolean flag, LambdaBase lambdaArgs, ViewModifier dispatcher, boolean flagSecondary, Object payload, int count, int arity) {
        this.arity = arity;
        this.flag = flag;
        this.lambdaArgs = lambdaArgs;
        this.dispatcher = dispatcher;
        this.flagSecondary = flagSecondary;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final UnitValue unit = UnitValue.INSTANCE;
        final Object payload = this.payload;
        final LambdaBase lambdaArgs = this.lambdaArgs;
        switch (this.arity) {
            case 0: {
                ContentLambda function2 = (ContentLambda) lambdaArgs;
                SwitchOptions options = (SwitchOptions) payload;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The changed value passed to the helper always comes from ChangedFlags.update(1),
                // not from obj2.
                final int changed = ChangedFlags.update(1);
                ComposeUtils.ToggleSwitch(this.flag, function2, this.dispatcher, this.flagSecondary, options, composer, changed);
                // Both branches return the shared UnitValue.INSTANCE as the call's result.
                return unit;
            }
            // Every arity other than 0, negative values included, takes this branch.
            default: {
                ScopedContentLambda lambdaArgs2 = (ScopedContentLambda) lambdaArgs;
                LaunchConfig config = (LaunchConfig) payload;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                int changed = ChangedFlags.update(1);
                CoroutineUtils.launch(this.flag, lambdaArgs2, this.dispatcher, this.flagSecondary, config, composer, changed);
                return unit;
            }
        }
    }
}
