/*
 * Re-runs ImageDrawer.DrawBackdropSwatch when Compose restarts its scope, using the backdrop,
 * colour and changed flags saved from the first call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.DrawBackdropSwatch. */
public final class Callback implements Function2 {
    private final OrientationCell backdrop;
    private final long color;
    private final int changed;

    public Callback(OrientationCell backdrop, long color, int changed) {
        this.backdrop = backdrop;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 1 in changed asks the restarted call to recompose rather than skip, and
        // updateFlags adapts the saved flags for the new call.
        ImageDrawer.DrawBackdropSwatch(backdrop, color, (Composer) composer, Dp.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
