/*
 * Bridges Compose's scroll API for callers that hold the wrapped Composer and Modifier types:
 * scroll wraps verticalScroll's result in Modifier, and rememberScrollState gives a state that
 * starts at offset 0.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

/** verticalScroll and rememberScrollState. */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static Modifier scroll(androidx.compose.ui.Modifier modifier, ScrollState state, boolean reverseScrolling) {
        return Modifier.of(ScrollKt.verticalScroll(modifier, state, true, null, reverseScrolling));
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
