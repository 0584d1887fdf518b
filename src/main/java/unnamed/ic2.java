package unnamed;

/** EntryPoints: w = get(holder, entryPoint), the holder's component as that entry point. */
public final class ic2 {
    private ic2() {
    }

    public static Object w(Object holder, Class<?> entryPoint) {
        return entryPoint.cast(((zw0) holder).a());
    }

    /** Button (c), OutlinedButton (h), IconButton (e); defaults bit 2 leaves them enabled. */
    public static void c(lv0 onClick, up1 modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, tx content,
            sw0 composer, int changed, int defaults) {
        PlanningUi.button(0, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void h(lv0 onClick, up1 modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, tx content,
            sw0 composer, int changed, int defaults) {
        PlanningUi.button(1, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void e(lv0 onClick, up1 modifier, boolean enabled, Object colors, Object source, tx content, sw0 composer, int changed, int defaults) {
        PlanningUi.button(2, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** Modifier.clip(shape); p = RectangleShape. */
    public static up1 q(up1 modifier, androidx.compose.ui.graphics.Shape shape) {
        return new up1(androidx.compose.ui.draw.ClipKt.clip(modifier.real, shape));
    }

    public static final androidx.compose.ui.graphics.Shape p = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}
