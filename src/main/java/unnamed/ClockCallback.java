/*
 * Re-runs ImageDrawer.DrawClockFace when Compose restarts its scope, using the count, value, user
 * and changed flags saved from the first call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.DrawClockFace. */
public final class ClockCallback implements Function2 {
    private final int count;
    private final int value;
    private final ComposeFunction user;
    private final int changed;

    public ClockCallback(int count, int value, ComposeFunction user, int changed) {
        this.count = count;
        this.value = value;
        this.user = user;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 1 in changed makes the restarted call recompose instead of skip, and
        // updateFlags adapts the saved flags for the new call.
        ImageDrawer.DrawClockFace(count, value, user, (Composer) composer, Dp.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
