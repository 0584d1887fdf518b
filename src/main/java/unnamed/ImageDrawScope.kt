/*
 * Paints a bitmap over its whole area, starting at offset zero; for example, a size of (100 shl
 * 32) + 50 gives a 100 by 50 source.
 */
package unnamed

import androidx.compose.ui.graphics.painter.BitmapPainter as RealBitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** BitmapPainter over an image's whole packed size (width high, height low); filterQuality 1 is Low, the painter's default. */
class ImageDrawScope(image: BitmapPainter, size: Long) :
    ComposeKey(RealBitmapPainter(image.image, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()))) {
    @JvmField var filterQuality = 1
}
