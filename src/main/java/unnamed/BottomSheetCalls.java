package unnamed;

/** ModalBottomSheet (a) and rememberModalBottomSheetState (f). */
public final class BottomSheetCalls {
    public static void a(NoArgAction onDismiss, DelegatingModifier modifier, Object state, float maxWidth, boolean gestures, Object shape, long container, long content,
            long scrim, Object dragHandle, Object insets, Object properties, ComposableLambdaSlot body, UiComposer c, int changed) {
        PlanningUi.sheet(onDismiss, state, body, c);
    }

    public static Object f(int skipPartially, int defaults, UiComposer c) {
        return PlanningUi.sheetState(c);
    }
}
