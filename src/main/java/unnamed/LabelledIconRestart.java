/*
 * Captures the arguments of a DrawLabelledIcon call so the composer can run it again later. invoke
 * replays the call with the composer it is given and ignores its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ImageDrawer.DrawLabelledIcon. */
public final class LabelledIconRestart implements Function2 {
    private final ComposeKey icon;
    private final Modifier modifier;
    private final AlignmentSpec alignment;
    private final Sentinel scale;
    private final float alpha;
    private final int changed;
    private final int defaults;

    public LabelledIconRestart(ComposeKey icon, Modifier modifier, AlignmentSpec alignment, Sentinel scale, float alpha, int changed, int defaults) {
        this.icon = icon;
        this.modifier = modifier;
        this.alignment = alignment;
        this.scale = scale;
        this.alpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the saved changed mask before Dp.updateFlags receives it. defaults goes
        // through unchanged, so every restart falls back to defaults for the same parameters as
        // the first call.
        ImageDrawer.DrawLabelledIcon(icon, modifier, alignment, scale, alpha, (Composer) composer, Dp.updateFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
