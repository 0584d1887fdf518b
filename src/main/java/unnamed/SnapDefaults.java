/*
 * Builds a snapping fling behaviour for a picker's lazy list and wraps it. Because the behaviour
 * is remembered, the call must run in composition, and it keeps one instance across
 * recompositions.
 */
package unnamed;

import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;

/** rememberSnapFlingBehavior(lazyListState), snapping to the centre. */
public final class SnapDefaults {
    private SnapDefaults() {
    }

    public static SnapBehavior rememberFor(PickerState state, Composer composer) {
        return new SnapBehavior(LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(state.real, null, composer, 0, 2));
    }
}
