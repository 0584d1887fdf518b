/*
 * Builds a vector image: the constructor makes a Compose ImageVector.Builder with sizes converted
 * to dp, addPath appends filled paths, and build finishes the image.
 */
package unnamed

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder (sizes in dp); defaults 96 leave tint and blend mode at theirs. */
class ImageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /**
     * The viewport sizes stay plain floats because they set the coordinate space of the path
     * nodes, while width and height give the drawn size in dp.
     */
    private val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build() = real.build()

    companion object {
        /** addPath with fill type 1 EvenOdd, else NonZero. */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidBrush) {
            // fill.real is the brush used for filling; no stroke is passed, so these paths are
            // filled only.
            builder.real.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill.real)
        }
    }
}
