/*
 * Wraps a TextStyle so that layout and draw attributes can be compared between two wrappers.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

/** ui-text TextStyle (a final class) under the files' name; spanStyle = its draw (span) attributes. */
data class TextStyleWrapper(@JvmField val real: TextStyle) {
    /**
     * Declared in the body, so equals, hashCode and copy look only at real, and each instance
     * builds its own Span.
     */
    @JvmField val spanStyle = Span(real)

    fun hasSameLayoutAffectingAttributes(other: TextStyleWrapper) = real.hasSameLayoutAffectingAttributes(other.real)
    class Span(@JvmField val style: TextStyle) {
        /** Of the span styles. */
        fun hasSameDrawAffectingAttributes(other: Span) = style.hasSameDrawAffectingAttributes(other.style)
    }
}
