package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The default-styles holder Defaults keeps (nothing reads members of it). */
class DefaultStyles

/** TextStyle(fontSize) from a packed sp value, for TextStyleSpec's defaults constructor. */
fun textStyleOfSize(packedSp: Long) = TextStyle(fontSize = Float.fromBits(packedSp.toInt()).sp)
