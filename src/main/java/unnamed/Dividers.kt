/*
 * Draws a Material 3 HorizontalDivider from raw numbers: thickness is a dp count and colour is a
 * Color bit pattern held in a Long. The defaults take the bits of the Material defaults, and
 * DpUnits.color turns them back without loss.
 */
package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier as ComposeModifier

/** HorizontalDivider with thickness in dp and a packed colour. */
object Dividers {
    @Composable
    @JvmStatic
    fun divider(
        modifier: ComposeModifier = ComposeModifier,
        thickness: Float = DividerDefaults.Thickness.value,
        color: Long = DividerDefaults.color.value.toLong(),
    ) = HorizontalDivider(modifier, thickness.dp, DpUnits.color(color))
}
