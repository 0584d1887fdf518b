/*
 * Re-runs ImageDrawer.ProvideNavigationHost with the entry, holder and content it captured, using
 * the composer it is called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.ProvideNavigationHost. */
public final class NavCallback implements Function2 {
    private final NavEntry entry;
    private final ScreenContent holder;
    private final ContentLambda content;
    private final int changed;

    public NavCallback(NavEntry entry, ScreenContent holder, ContentLambda content, int changed, int kind) {
        this.entry = entry;
        this.holder = holder;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 of changed is forced on before Dp.updateFlags, e.g. 4 becomes 5 and 5 stays 5; the
        // second invoke argument plays no part.
        ImageDrawer.ProvideNavigationHost(entry, holder, content, (Composer) composer, Dp.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
