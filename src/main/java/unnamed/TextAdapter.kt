/*
 * Forwards to material3 Text. It turns packed longs back into Color and TextUnit values through
 * DpUnits, casts the object-typed fontStyle and textAlign, and maps the overflow number to a
 * TextOverflow.
 */
package unnamed

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Modifier as ComposeModifier

/**
 * material3 Text with its parameters in their order (so the callers' changed and default masks
 * apply unchanged); colour and text units packed, inline-class values as objects.
 */
object TextAdapter {
    /**
     * fontStyle must be null or a FontStyle, and textAlign null or a TextAlign, or the casts throw
     * ClassCastException. overflow 2 gives Ellipsis and 3 gives Visible; every other number,
     * including the default 1 as well as 0 or 4, gives Clip.
     */
    @Composable
    @JvmStatic
    fun text(
        text: String,
        modifier: ComposeModifier = ComposeModifier,
        color: Long = DpUnits.unspecifiedColor,
        autoSize: TextAutoSize? = null,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null,
        textAlign: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = androidx.compose.material3.Text(
        text, modifier, DpUnits.color(color), autoSize, DpUnits.unit(fontSize), fontStyle as FontStyle?, fontWeight, fontFamily,
        DpUnits.unit(letterSpacing), textDecoration, textAlign as TextAlign?, DpUnits.unit(lineHeight),
        when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap, maxLines, minLines, onTextLayout, style,
    )
}
