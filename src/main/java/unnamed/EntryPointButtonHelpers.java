/*
 * Adapts entry-point lookup, buttons and clipping to the app's wrapper types. The three button
 * methods differ only in the kind they hand to PlanningUi.button: 0, 1 or 2.
 */
package unnamed;

/** EntryPoints: getEntryPoint = get(holder, entryPoint), the holder's component as that entry point. */
public final class EntryPointButtonHelpers {
    private EntryPointButtonHelpers() {
    }

    public static Object getEntryPoint(Object holder, Class<?> entryPoint) {
        // Throws ClassCastException if holder is not a GeneratedComponentOwner or its component
        // does not implement entryPoint.
        return entryPoint.cast(((GeneratedComponentOwner) holder).a());
    }

    /** Button (button), OutlinedButton (outlinedButton), IconButton (iconButton); defaults bit 2 leaves them enabled. */
    public static void button(NoArgAction onClick, DelegatingModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, ComposableLambdaSlot content,
            UiComposer composer, int changed, int defaults) {
        // Bit value 4 in defaults forces enabled to true. With defaults 4 and enabled false the
        // button is still enabled, while defaults 0 keeps the passed flag.
        PlanningUi.button(0, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void outlinedButton(NoArgAction onClick, DelegatingModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, ComposableLambdaSlot content,
            UiComposer composer, int changed, int defaults) {
        PlanningUi.button(1, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void iconButton(NoArgAction onClick, DelegatingModifier modifier, boolean enabled, Object colors, Object source, ComposableLambdaSlot content, UiComposer composer, int changed, int defaults) {
        PlanningUi.button(2, onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** Modifier.clip(shape); RECTANGLE_SHAPE = RectangleShape. */
    public static DelegatingModifier clip(DelegatingModifier modifier, androidx.compose.ui.graphics.Shape shape) {
        // Clips the wrapped Compose modifier and wraps the result in a new DelegatingModifier,
        // leaving the input unchanged.
        return new DelegatingModifier(androidx.compose.ui.draw.ClipKt.clip(modifier.real, shape));
    }

    public static final androidx.compose.ui.graphics.Shape RECTANGLE_SHAPE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}
