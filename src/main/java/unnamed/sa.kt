package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent

object sa {
    /** Modifier.onKeyEvent. */
    @JvmStatic fun u(modifier: Modifier, onKeyEvent: (KeyEvent) -> Boolean) = up1(modifier.onKeyEvent(onKeyEvent))
}
