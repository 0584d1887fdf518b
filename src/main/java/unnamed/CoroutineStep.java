package unnamed;

import java.util.List;

/**
 * Coroutine body with three variants chosen by kind. Each start goes through s, which builds a
 * fresh instance carrying the same values bound to the new continuation.
 */
public final class CoroutineStep extends kz2 implements aw0 {
    public final int kind;
    public Object captured;
    public final Object receiver;
    public final Object second;
    public final Object third;

    public CoroutineStep(final Object captured, final Object receiver, final ss1 second, final ss1 third, final y20 completion, final int kind) {
        super(2, completion);
        this.kind = kind;
        this.captured = captured;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor leaves captured unset. s later fills it with the scope that u launches
     * into.
     */
    public CoroutineStep(final m72 target, final z23 z23, final a43 a43, final y20 completion) {
        super(2, completion);
        this.kind = 0;
        this.receiver = target;
        this.second = z23;
        this.third = a43;
    }

    @Override
    public final Object i(final Object o, final Object o2) {
        final wc3 unit = wc3.a;
        final e40 coroutineScope = (e40)o;
        final y20 continuation = (y20)o2;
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
    public final y20 s(final y20 continuation, final Object captured) {
        switch (this.kind) {
            default: {
                final Object third = this.third;
                final Object second = this.second;
                final Object receiver = this.receiver;
                return new CoroutineStep((vd2)this.captured, (z73)receiver, (ss1)second, (ss1)third, continuation, 2);
            }
            case 1: {
                final Object third2 = this.third;
                final Object second2 = this.second;
                final Object receiver2 = this.receiver;
                return new CoroutineStep((ActionHolder)this.captured, (ss1)receiver2, (ss1)second2, (ss1)third2, continuation, 1);
            }
            case 0: {
                final CoroutineStep coroutineStep2 = new CoroutineStep((m72)this.receiver, (z23)this.second, (a43)this.third, continuation);
                // captured is set after construction because this constructor has no parameter for
                // it.
                coroutineStep2.captured = captured;
                return coroutineStep2;
            }
        }
    }

    @Override
    public final Object u(final Object o) {
        switch (this.kind) {
            case 1: {
                yy0.M(o);
                final rw2 state = (ss1)this.receiver;
                final List weekDayOrder = PlanningScreenKt.WEEK_DAY_ORDER;
                // Case 1: only an UpgradeSuccess resets the two states and passes null to
                // upgradeFlow. Any other state leaves all three as they are.
                if ((UpgradeState)state.getValue() instanceof UpgradeSuccess) {
                    ((ss1)this.second).setValue(Boolean.FALSE);
                    ((ss1)this.third).setValue(null);
                    ((ActionHolder)this.captured).upgradeFlow.i(null);
                }
                return wc3.a;
            }
            case 2: {
                final z73 value = (z73)this.receiver;
                yy0.M(o);
                final vd2 flag = (vd2)this.captured;
                final Boolean previous = flag.a;
                final Boolean initialized = Boolean.TRUE;
                // Case 2 writes both fields only when flag.a already matched TRUE. The first run
                // only sets the flag, and each later run fills both fields.
                if (mc0.E(previous, initialized)) {
                    ((ss1)this.second).setValue(new i43(bq.a(x73.u(value), 14), 0L, 6));
                    ((ss1)this.third).setValue(new i43(bq.a(value.f(), 14), 0L, 6));
                }
                flag.a = initialized;
                return wc3.a;
            }
            default: {
                yy0.M(o);
                final e40 coroutineScope = (e40)this.captured;
                final m72 target = (m72)this.receiver;
                final l30 launchBlock = new l30(target, (z23)this.second, null, 0);
                // With UNDISPATCHED, each child runs on the current thread up to its first
                // suspension before q0 returns, so the two start in launch order.
                final h40 undispatched = h40.UNDISPATCHED;
                mc0.q0(coroutineScope, null, undispatched, launchBlock, 1);
                mc0.q0(coroutineScope, null, undispatched, new SuspendBlock(target, (a43)this.third, null, 17), 1);
                return wc3.a;
            }
        }
    }
}
