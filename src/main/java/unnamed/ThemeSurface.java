/*
 * Shows content by invoking it as a Function2 with the composer and the boxed changed flags; any
 * other content type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The surface ImageDrawer.ProvideThemedContent shows its content on. */
public final class ThemeSurface {
    private ThemeSurface() {
    }

    public static void show(Object content, Composer composer, int changed) {
        ((Function2) content).invoke(composer, changed);
    }
}
