/*
 * Adds a key-event callback through Compose's onKeyEvent and returns the chained modifier wrapped
 * as a DelegatingModifier.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent

object KeyEventModifiers {
    /** Modifier.onKeyEvent. */
    @JvmStatic fun onKeyEvent(modifier: Modifier, onKeyEvent: (KeyEvent) -> Boolean) = DelegatingModifier(modifier.onKeyEvent(onKeyEvent))
}
