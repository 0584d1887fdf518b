/*
 * Composable body that shows the held content through ImageDrawer.ObtainViewModel, or skips its
 * group when the composer allows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content of ImageDrawer.ProvideNavigationHost (kind 5): the entry's content in its saveable state. */
public final class NavLambda implements Function2 {
    private final ScreenContent holder;
    private final ContentLambda content;

    public NavLambda(int kind, ScreenContent holder, ContentLambda content) {
        this.holder = holder;
        this.content = content;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // Bit 0 of changed is passed as is, and the second argument is false only when the low two
        // bits are exactly 2. For example, changed 2 gives (0, false), 3 gives (1, true) and 0
        // gives (0, true).
        if (composer.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            // The inner call gets 0 as its changed flags.
            ImageDrawer.ObtainViewModel(holder, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
