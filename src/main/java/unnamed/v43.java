package unnamed;

/** Text (material3); defaults bit 2 = colour, 7 = font family, 17 = style of the library's own parameter list. */
public final class v43 {
    public static void b(String text, up1 modifier, long color, long fontSize, Object fontStyle, gx0 family, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, q53 style, sw0 c, int changed, int changed1, int defaults) {
        PlanningUi.text(text, modifier, color, (defaults & 128) != 0 ? null : family, (defaults & 131072) != 0 ? null : style, defaults, c);
    }
}
