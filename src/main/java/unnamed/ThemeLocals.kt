package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's theme values that its screens read. */
object ThemeLocals {
    /** Whether the app shows its dark colours. */
    @JvmField
    val isDark = staticCompositionLocalOf { false }
}
