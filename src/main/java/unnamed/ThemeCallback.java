/*
 * Re-runs ImageDrawer.ProvideThemedContent with the content, modifier, colour scheme and
 * typography it was built with, each time the runtime restarts that group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.ProvideThemedContent. */
public final class ThemeCallback implements Function2 {
    private final Function0 content;
    private final Modifier modifier;
    private final ColorSchemeHolder colorScheme;
    private final TypographyHolder typography;
    private final int changed;

    public ThemeCallback(Function0 content, Modifier modifier, ColorSchemeHolder colorScheme, TypographyHolder typography, int changed, int kind) {
        this.content = content;
        this.modifier = modifier;
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is ignored and the composer comes from the first. The stored flags
        // go to Dp.updateFlags with their low bit set, so 6 is passed as 7.
        ImageDrawer.ProvideThemedContent(content, modifier, colorScheme, typography, (Composer) composer, Dp.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
