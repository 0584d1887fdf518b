package unnamed

import androidx.compose.ui.Modifier

/** Modifier.Companion (the empty modifier) as rp1.a. */
class rp1 private constructor() : up1(Modifier) {
    companion object {
        @JvmField val a = rp1()
    }
}
