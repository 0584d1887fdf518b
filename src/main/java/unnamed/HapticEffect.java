/*
 * The effect body that runs each time its key changes; every invoke performs exactly one tick and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** A tick each time the value at the wheel's centre changes (LaunchedEffect keyed on it). */
public final class HapticEffect implements ComposeFunction2 {
    public final Haptics haptics;

    public HapticEffect(Haptics haptics, Object continuation, int kind) {
        this.haptics = haptics;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        haptics.tick();
        return Unit.INSTANCE;
    }
}
