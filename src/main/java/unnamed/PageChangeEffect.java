/*
 * Captures a wheel's PickerState, the centred value and the shown value when it is built, so each
 * run compares that fixed pair. To compare new values, a new instance is needed. Every run returns
 * Unit, whether or not the user callback fired.
 */
package unnamed;

import kotlin.Unit;

/** Once the wheel stops scrolling, reports the value at its centre if it differs from the shown one. */
public final class PageChangeEffect implements ComposeFunction2 {
    public final PickerState state;
    public final int centred;
    public final int shown;
    public final ComposeFunction user;

    public PageChangeEffect(PickerState state, int centred, int shown, ComposeFunction user, Object continuation, int kind) {
        this.state = state;
        this.centred = centred;
        this.shown = shown;
        this.user = user;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Nothing is reported while a scroll is running, and equal values are skipped. For
        // example, centred 7 and shown 7 do nothing, while centred 8 and shown 7 call user with 8
        // once scrolling has stopped.
        if (!state.real.isScrollInProgress() && centred != shown) {
            user.invoke(centred);
        }
        return Unit.INSTANCE;
    }
}
