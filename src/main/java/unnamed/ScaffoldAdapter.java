/*
 * A Scaffold entry point that passes only topBar, body and the composer on to PlanningUi.scaffold;
 * the remaining arguments go no further.
 */
package unnamed;

/** Scaffold with a top bar and content. */
public final class ScaffoldAdapter {
    public static void scaffold(DelegatingModifier modifier, ComposableLambdaSlot topBar, Object bottomBar, Object snackbar, Object fab, int fabPosition, long container, long content,
            Object insets, ComposableLambdaSlot body, UiComposer c, int changed, int defaults) {
        PlanningUi.scaffold(topBar, body, c);
    }
}
