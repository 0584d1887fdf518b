/*
 * Two helpers: one resolves composed modifier elements against the current composer, the other
 * builds fixed vertical padding.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/** Static forwarders that the other files call by these names. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static Modifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        // materializeModifier expands composed elements against this composer; the result is
        // rewrapped in this module's Modifier.
        return Modifier.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    /** PaddingValues(vertical = 44.dp); bit 0 of defaults leaves horizontal at 0. */
    public static PageCount fixedPages(int defaults) {
        // Builds a new PageCount around fresh padding on every call.
        return new PageCount(DpUnits.padding(0f, 44f));
    }
}
