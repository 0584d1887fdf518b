/*
 * Forwards Text calls to PlanningUi.text with the text, modifier, colour, family, style, defaults
 * and composer.
 */
package unnamed;

/** Text (material3); defaults bit 2 = colour, 7 = font family, 17 = style of the library's own parameter list. */
public final class MaterialText {
    public static void text(String text, DelegatingModifier modifier, long color, long fontSize, Object fontStyle, FontFamilyRef family, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleWrapper style, UiComposer c, int changed, int changed1, int defaults) {
        // Bit 7 is mask 128 and bit 17 is mask 131072. For example, defaults 128 sends a null
        // family but keeps the given style.
        PlanningUi.text(text, modifier, color, (defaults & 128) != 0 ? null : family, (defaults & 131072) != 0 ? null : style, defaults, c);
    }
}
