package unnamed;

/** Scaffold with a top bar and content. */
public final class gy0 {
    public static void g(up1 modifier, tx topBar, Object bottomBar, Object snackbar, Object fab, int fabPosition, long container, long content,
            Object insets, tx body, sw0 c, int changed, int defaults) {
        PlanningUi.scaffold(topBar, body, c);
    }
}
