/*
 * Replays ImageDrawer.ObtainViewModel with the holder and content captured at construction, using
 * whatever composer it is invoked with; the second argument is never read. The stored changed mask
 * gets bit 0 set before Dp.updateFlags on every replay.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.ObtainViewModel. */
public final class ViewModelCallback implements Function2 {
    private final ScreenContent holder;
    private final ContentLambda content;
    private final int changed;

    public ViewModelCallback(ScreenContent holder, ContentLambda content, int changed, int kind) {
        this.holder = holder;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ImageDrawer.ObtainViewModel(holder, content, (Composer) composer, Dp.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
