package unnamed;

/** Switch; defaults bit 3 leaves it enabled. */
public final class xz2 {
    public static void a(boolean checked, wv0 onChange, up1 modifier, boolean enabled, Object colors, sw0 c, int changed, int defaults) {
        PlanningUi.toggle(false, checked, onChange, (defaults & 8) != 0 || enabled, c);
    }
}
