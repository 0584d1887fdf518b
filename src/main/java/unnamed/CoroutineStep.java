/*
 * Runs one of three suspend bodies chosen by kind, all on the same path. i() gets the scope and
 * continuation, s() builds a fresh copy of the same kind bound to that continuation, and u() on
 * the copy does the work. Kind 0 launches two child coroutines into the scope it captures. Kind 1
 * resets upgrade state after a successful upgrade. Kind 2 writes a composing text's values into
 * two text-field holders once a shared flag is set.
 */
package unnamed;

import androidx.compose.runtime.State;
import java.util.List;

public final class CoroutineStep extends SuspendLambdaBase implements TwoArgLambda {
    public final int kind;
    /**
     * Not final because s() for kind 0 stores the caller's scope here after building the copy; for
     * kinds 1 and 2 it holds the action holder or the shared flag.
     */
    public Object captured;
    public final Object receiver;
    public final Object second;
    public final Object third;

    public CoroutineStep(final Object captured, final Object receiver, final MutableStateAdapter second, final MutableStateAdapter third, final TypedContinuation completion, final int kind) {
        super(2, completion);
        this.kind = kind;
        this.captured = captured;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves captured unset. u() for kind 0 needs the scope that s() puts there, so it must run on
     * a copy made by s().
     */
    public CoroutineStep(final CoroutineStepTarget target, final UnusedLaunchSource source, final TextSelectionManager selection, final TypedContinuation completion) {
        super(2, completion);
        this.kind = 0;
        this.receiver = target;
        this.second = source;
        this.third = selection;
    }

    @Override
    public final Object i(final Object o, final Object o2) {
        final UnitSingleton unit = UnitSingleton.INSTANCE;
        final WrappedCoroutineScope coroutineScope = (WrappedCoroutineScope)o;
        final TypedContinuation continuation = (TypedContinuation)o2;
        // Every kind does the same thing: s() makes a copy bound to the continuation, and the body
        // runs on that copy with Unit as the prior result. This instance's fields are never
        // changed.
        switch (this.kind) {
            case 0: {
                ((CoroutineStep)this.s(continuation, coroutineScope)).u(unit);
                return unit;
            }
            case 1: {
                ((CoroutineStep)this.s(continuation, coroutineScope)).u(unit);
                return unit;
            }
            default: {
                ((CoroutineStep)this.s(continuation, coroutineScope)).u(unit);
                return unit;
            }
        }
    }

    @Override
    public final TypedContinuation s(final TypedContinuation continuation, final Object captured) {
        switch (this.kind) {
            default: {
                // Any kind other than 0 or 1 is rebuilt as kind 2 and passed the same
                // NullableBooleanRef, so all copies share one flag.
                return new CoroutineStep((NullableBooleanRef)this.captured, (ComposingTextState)this.receiver, (MutableStateAdapter)this.second, (MutableStateAdapter)this.third, continuation, 2);
            }
            case 1: {
                return new CoroutineStep((ActionHolder)this.captured, (MutableStateAdapter)this.receiver, (MutableStateAdapter)this.second, (MutableStateAdapter)this.third, continuation, 1);
            }
            case 0: {
                final CoroutineStep coroutineStep2 = new CoroutineStep((CoroutineStepTarget)this.receiver, (UnusedLaunchSource)this.second, (TextSelectionManager)this.third, continuation);
                coroutineStep2.captured = captured;
                return coroutineStep2;
            }
        }
    }

    @Override
    public final Object u(final Object o) {
        switch (this.kind) {
            case 1: {
                // throwOnFailure rethrows when o holds a failure, so the body runs only on a
                // successful resume.
                StringResourceHelpers.throwOnFailure(o);
                final State state = (MutableStateAdapter)this.receiver;
                final List weekDayOrder = PlanningScreenKt.WEEK_DAY_ORDER;
                // Only an UpgradeSuccess state resets the holder in second, the holder in third
                // and upgradeFlow; any other state leaves all three alone.
                if ((UpgradeState)state.getValue() instanceof UpgradeSuccess) {
                    ((MutableStateAdapter)this.second).setValue(Boolean.FALSE);
                    ((MutableStateAdapter)this.third).setValue(null);
                    ((ActionHolder)this.captured).upgradeFlow.setValue(null);
                }
                return UnitSingleton.INSTANCE;
            }
            case 2: {
                final ComposingTextState value = (ComposingTextState)this.receiver;
                StringResourceHelpers.throwOnFailure(o);
                final NullableBooleanRef flag = (NullableBooleanRef)this.captured;
                final Boolean initialized = Boolean.TRUE;
                // The flag must already be TRUE for the fields to be written. The first run that
                // finds it unset only sets it, and later runs through copies sharing it write both
                // fields.
                if (EqualityAndCoroutineHelpers.areEqual(flag.a, initialized)) {
                    ((MutableStateAdapter)this.second).setValue(new TextFieldContent(AnnotatedStringFactory.annotatedString(ComposingTextGetter.text(value), 14), 0L, 6));
                    ((MutableStateAdapter)this.third).setValue(new TextFieldContent(AnnotatedStringFactory.annotatedString(value.f(), 14), 0L, 6));
                }
                flag.a = initialized;
                return UnitSingleton.INSTANCE;
            }
            default: {
                StringResourceHelpers.throwOnFailure(o);
                final WrappedCoroutineScope coroutineScope = (WrappedCoroutineScope)this.captured;
                final CoroutineStepTarget target = (CoroutineStepTarget)this.receiver;
                final NoOpLaunchBlock launchBlock = new NoOpLaunchBlock(target, (UnusedLaunchSource)this.second, null, 0);
                final CoroutineStartMode undispatched = CoroutineStartMode.UNDISPATCHED;
                // UNDISPATCHED starts each child in the current thread until its first suspension,
                // so NoOpLaunchBlock gets that far before SuspendBlock kind 17 is launched.
                EqualityAndCoroutineHelpers.launch(coroutineScope, null, undispatched, launchBlock, 1);
                EqualityAndCoroutineHelpers.launch(coroutineScope, null, undispatched, new SuspendBlock(target, (TextSelectionManager)this.third, null, 17), 1);
                return UnitSingleton.INSTANCE;
            }
        }
    }
}
