/*
 * Converts an integer into a packed sp text unit and hands out the plug icon.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Static helpers. */
public final class SpUnitsAndIcons {
    /** n.sp, packed. */
    public static long sp(int n) {
        return TextUnitKt.getSp(n);
    }

    /** The header icon of the fourth device kind (the plug icon). */
    public static IconVector plugIcon() {
        // StringResourceHelpers builds the icon once, so every call returns the same instance.
        return StringResourceHelpers.plugIcon();
    }
}
