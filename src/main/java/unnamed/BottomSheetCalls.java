/*
 * Keeps the ModalBottomSheet call shape and routes each call to PlanningUi. The sheet gets the
 * dismiss action, the state from rememberModalBottomSheetState and the body, drawn with the given
 * composer.
 */
package unnamed;

/** ModalBottomSheet (modalBottomSheet) and rememberModalBottomSheetState. */
public final class BottomSheetCalls {
    public static void modalBottomSheet(NoArgAction onDismiss, DelegatingModifier modifier, Object state, float maxWidth, boolean gestures, Object shape, long container, long content,
            long scrim, Object dragHandle, Object insets, Object properties, ComposableLambdaSlot body, UiComposer c, int changed) {
        PlanningUi.sheet(onDismiss, state, body, c);
    }

    public static Object rememberModalBottomSheetState(int skipPartially, int defaults, UiComposer c) {
        return PlanningUi.sheetState(c);
    }
}
