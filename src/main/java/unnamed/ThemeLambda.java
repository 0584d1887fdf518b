/*
 * Runs the current content lambda each time it is invoked, reading it from a State rather than
 * keeping one fixed lambda.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The themed content of ImageDrawer.ProvideThemedContent: the latest content, run inside the theme. */
public final class ThemeLambda implements Function2 {
    private final State content;

    public ThemeLambda(ColorSchemeHolder colorScheme, Modifier modifier, TypographyHolder typography, State content, int kind) {
        this.content = content;
    }

    /**
     * Each call reads content.getValue, so it picks up the latest lambda. That value must be a
     * Function0 or the cast throws ClassCastException; the composer and changed arguments are not
     * passed on.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ((kotlin.jvm.functions.Function0) content.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
