package unnamed

import androidx.compose.ui.Modifier

/** A Modifier under the files' name: wraps the one the library hands out. */
open class DelegatingModifier(@JvmField val real: Modifier) : Modifier by real
