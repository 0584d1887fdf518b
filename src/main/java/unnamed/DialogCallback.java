/*
 * Captures every argument of one ImageDrawer.DrawDialogContent call so Compose can run that call
 * again on recomposition. Compose invokes it with a composer and an int. invoke ignores the int,
 * casts the composer to Composer and replays the stored arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.DrawDialogContent. */
public final class DialogCallback implements Function2 {
    private final boolean refreshing;
    private final Function0 onRefresh;
    private final Modifier modifier;
    private final DialogState state;
    private final AlignmentSpec alignment;
    private final ComposeFunction3 indicator;
    private final ContentLambda content;
    private final int changed;

    public DialogCallback(boolean refreshing, Function0 onRefresh, Modifier modifier, DialogState state, AlignmentSpec alignment,
            ComposeFunction3 indicator, ContentLambda content, int changed) {
        this.refreshing = refreshing;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.state = state;
        this.alignment = alignment;
        this.indicator = indicator;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored changed flags get their lowest bit set before Dp.updateFlags rewrites them,
        // so a stored 6 goes in as 7.
        ImageDrawer.DrawDialogContent(refreshing, onRefresh, modifier, state, alignment, indicator, content, (Composer) composer, Dp.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
