/*
 * Wraps a Compose Path so callers pass the fill type as an int and offsets as packed longs. Each
 * Edge owns a fresh Path unless one is passed in.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

/** A Path under the copies' name (path is the real one); fill type 1 is EvenOdd, offsets packed. */
class Edge(@JvmField val path: Path = Path()) {
    fun setFillType(type: Int) {
        path.fillType = if (type == 1) PathFillType.EvenOdd else PathFillType.NonZero
    }

    fun reset() = path.reset()

    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)

    /**
     * The high 32 bits are x and the low 32 bits are y, each as float bits, so 10f over 20f moves
     * the path by (10, 20).
     */
    fun translate(offset: Long) = path.translate(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
}
