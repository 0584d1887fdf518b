package unnamed;

/** Icon. */
public final class x21 {
    public static void a(f31 icon, String description, up1 modifier, long tint, sw0 c, int changed, int defaults) {
        PlanningUi.icon(icon, modifier, tint, c);
    }
}
