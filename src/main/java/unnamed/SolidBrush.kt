/*
 * Wraps a single-colour brush built from a packed colour through DpUnits.color.
 */
package unnamed

import androidx.compose.ui.graphics.SolidColor

/** SolidColor of a packed colour. */
class SolidBrush(color: Long) {
    @JvmField val real = SolidColor(DpUnits.color(color))
}
