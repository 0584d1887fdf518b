/*
 * Painter that hands intrinsic size and drawing to the painter it wraps.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** A Painter (the copies' painter type); draws through real. */
open class ComposeKey(@JvmField val real: Painter) : Painter() {
    /**
     * Reporting real's size keeps layout sizing the same as the wrapped painter's.
     */
    override val intrinsicSize get() = real.intrinsicSize

    override fun DrawScope.onDraw() {
        // Draws real at the full size of this draw scope, so it fills the given bounds.
        with(real) { draw(size) }
    }
}
