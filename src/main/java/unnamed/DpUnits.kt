/*
 * Builds Compose padding, spacing and clipping from plain floats, and converts packed longs to
 * TextUnit or Color so Java code avoids the inline-class types.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier as ComposeModifier

/** Compose calls that take Dp / TextUnit / Color (inline classes) for the Java adapters: dp as raw floats, TextUnit and Color as packed longs. */
object DpUnits {
    @JvmStatic fun padding(horizontal: Float, vertical: Float) = PaddingValues(horizontal.dp, vertical.dp)

    /** Arrangement.spacedBy(space.dp, CenterVertically). */
    @JvmStatic fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp, Alignment.CenterVertically)

    @JvmStatic fun roundedClip(modifier: ComposeModifier, radius: Float): ComposeModifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** An sp TextUnit packed as the runtime packs it: type Sp (1 << 32) over the float's bits. */
    @JvmStatic fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Only bits 32 to 39 are tested: 0x1 gives sp, 0x2 gives em, anything else gives Unspecified.
     * The low 32 bits are the float, so sp(16)'s result comes back as 16.sp.
     */
    fun unit(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> Float.fromBits(packed.toInt()).sp
        0x2_0000_0000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    /**
     * Reinterprets the long as Color's ULong, so a value from Color.value.toLong() comes back as
     * the same colour.
     */
    fun color(packed: Long) = Color(packed.toULong())

    val unspecifiedColor = Color.Unspecified.value.toLong()

    @JvmStatic fun errorColor(scheme: androidx.compose.material3.ColorScheme): Long = scheme.error.value.toLong()
}
