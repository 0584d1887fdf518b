package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier as ComposeModifier

/** Modifier.size / width / height in dp. */
object Sizes {
    @JvmStatic fun size(modifier: ComposeModifier, value: Float): Modifier = Modifier.of(modifier.size(value.dp))

    @JvmStatic fun width(modifier: ComposeModifier, value: Float): Modifier = Modifier.of(modifier.width(value.dp))

    @JvmStatic fun height(modifier: ComposeModifier, value: Float): Modifier = Modifier.of(modifier.height(value.dp))
}
