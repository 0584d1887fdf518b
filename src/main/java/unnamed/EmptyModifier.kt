/*
 * The private constructor leaves INSTANCE as the only EmptyModifier, and it wraps Compose's empty
 * Modifier companion.
 */
package unnamed

import androidx.compose.ui.Modifier

/** Modifier.Companion (the empty modifier) as EmptyModifier.INSTANCE. */
class EmptyModifier private constructor() : DelegatingModifier(Modifier) {
    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}
