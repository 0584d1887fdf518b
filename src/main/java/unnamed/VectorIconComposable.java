/*
 * Draws an icon by passing the vector, modifier, tint and composer to PlanningUi.icon.
 */
package unnamed;

/** Icon. */
public final class VectorIconComposable {
    public static void icon(IconVector icon, String description, DelegatingModifier modifier, long tint, UiComposer c, int changed, int defaults) {
        PlanningUi.icon(icon, modifier, tint, c);
    }
}
