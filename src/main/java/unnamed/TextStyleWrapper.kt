package unnamed

import androidx.compose.ui.text.TextStyle

/** ui-text TextStyle (a final class) under the files' name; a = its draw (span) attributes. */
data class TextStyleWrapper(@JvmField val real: TextStyle) {
    @JvmField val a = Span(real)

    /** hasSameLayoutAffectingAttributes. */
    fun c(other: TextStyleWrapper) = real.hasSameLayoutAffectingAttributes(other.real)
    class Span(@JvmField val style: TextStyle) {
        /** hasSameNonLayoutAttributes of the span styles. */
        fun b(other: Span) = style.hasSameDrawAffectingAttributes(other.style)
    }
}
