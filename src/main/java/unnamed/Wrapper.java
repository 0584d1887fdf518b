/*
 * Static helper that applies Compose semantics to a modifier and returns the result wrapped in
 * this package's Modifier.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;

/** Modifier.semantics. */
public final class Wrapper {
    private Wrapper() {
    }

    public static Modifier semantics(androidx.compose.ui.Modifier modifier, ComposeFunction properties) {
        // false is mergeDescendants, so the node keeps its own semantics apart from its children.
        return Modifier.of(SemanticsModifierKt.semantics(modifier, false, properties));
    }
}
