package unnamed;

/** EntryPoints: w = get(holder, entryPoint), the holder's component as that entry point. */
public final class EntryPointButtonHelpers {
    private EntryPointButtonHelpers() {
    }

    public static Object w(Object holder, Class<?> entryPoint) {
        return entryPoint.cast(((GeneratedComponentOwner) holder).a());
    }

    /** Button (c), OutlinedButton (h), IconButton (e); defaults bit 2 leaves them enabled. */
    public static void c(NoArgAction onClick, DelegatingModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, ComposableLambdaSlot content,
            UiComposer composer, int changed, int defaults) {
        PlanningUi.button(0, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void h(NoArgAction onClick, DelegatingModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, ComposableLambdaSlot content,
            UiComposer composer, int changed, int defaults) {
        PlanningUi.button(1, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void e(NoArgAction onClick, DelegatingModifier modifier, boolean enabled, Object colors, Object source, ComposableLambdaSlot content, UiComposer composer, int changed, int defaults) {
        PlanningUi.button(2, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** Modifier.clip(shape); p = RectangleShape. */
    public static DelegatingModifier q(DelegatingModifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return new DelegatingModifier(androidx.compose.ui.draw.ClipKt.clip(modifier.real, shape));
    }

    public static final androidx.compose.ui.graphics.Shape p = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}
