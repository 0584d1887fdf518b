/*
 * Chooses dark or light Material colours from the theme mode and publishes that choice through
 * ThemeLocals.isDark, so screens can read it without repeating the mode logic.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** The app's theme values that its screens read. */
object ThemeLocals {
    /** Whether the app shows its dark colours. */
    @JvmField
    val isDark = staticCompositionLocalOf { false }
}

/** Dark or light colours as the mode says, or as the system is set for SYSTEM. */
@Composable
fun HestiaTheme(mode: ThemeMode, content: @Composable () -> Unit) {
    // Any mode other than DARK and LIGHT follows the system setting, which is read again on each
    // composition.
    val dark = when (mode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        else -> isSystemInDarkTheme()
    }
    // Content sees the same flag that chose the colour scheme; because the local is static, a
    // change recomposes the whole subtree.
    CompositionLocalProvider(ThemeLocals.isDark provides dark) {
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme(), content = content)
    }
}
