/*
 * Draws a switch through PlanningUi.toggle with the checked flag and the change callback.
 */
package unnamed;

/** Switch; defaults bit 3 leaves it enabled. */
public final class SwitchComposable {
    public static void materialSwitch(boolean checked, Function1Adapter onChange, DelegatingModifier modifier, boolean enabled, Object colors, UiComposer c, int changed, int defaults) {
        // With defaults 8 and enabled false, true is still passed; with defaults 0, enabled is
        // passed as given.
        PlanningUi.toggle(false, checked, onChange, (defaults & 8) != 0 || enabled, c);
    }
}
