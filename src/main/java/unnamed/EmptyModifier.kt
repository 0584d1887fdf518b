package unnamed

import androidx.compose.ui.Modifier

/** Modifier.Companion (the empty modifier) as EmptyModifier.a. */
class EmptyModifier private constructor() : DelegatingModifier(Modifier) {
    companion object {
        @JvmField val a = EmptyModifier()
    }
}
