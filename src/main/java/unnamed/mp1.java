package unnamed;

/** ModalBottomSheet (a) and rememberModalBottomSheetState (f). */
public final class mp1 {
    public static void a(lv0 onDismiss, up1 modifier, Object state, float maxWidth, boolean gestures, Object shape, long container, long content,
            long scrim, Object dragHandle, Object insets, Object properties, tx body, sw0 c, int changed) {
        PlanningUi.sheet(onDismiss, state, body, c);
    }

    public static Object f(int skipPartially, int defaults, sw0 c) {
        return PlanningUi.sheetState(c);
    }
}
