/*
 * Replays ImageDrawer.DrawTimeInputRow with the hour, minute, modifier and callback captured at
 * construction, using whatever composer it is invoked with; the second argument is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.DrawTimeInputRow. */
public final class TimeInputCallback implements Function2 {
    private final int hour;
    private final int minute;
    private final Modifier modifier;
    private final ComposeFunction2 user;
    private final int changed;

    public TimeInputCallback(int hour, int minute, Modifier modifier, ComposeFunction2 user, int changed) {
        this.hour = hour;
        this.minute = minute;
        this.modifier = modifier;
        this.user = user;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored mask gets bit 0 set before Dp.updateFlags, so a changed of 4 goes in as 5 on
        // every replay.
        ImageDrawer.DrawTimeInputRow(hour, minute, modifier, user, (Composer) composer, Dp.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
