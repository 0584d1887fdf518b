/*
 * Keeps one PickerState per LazyListState across recompositions. It first gets the remembered list
 * state, then reads the composer's next remembered slot, so the two calls must stay in this order.
 * The held PickerState is reused only while it wraps that exact state; otherwise a new one
 * replaces it.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

/** rememberLazyListState(initialFirstVisibleItemIndex), with its PickerState remembered beside it. */
public final class PickerStates {
    private PickerStates() {
    }

    public static PickerState remember(int initialIndex, int changed, int defaults, Composer composer) {
        LazyListState state = LazyListStateKt.rememberLazyListState(initialIndex, 0, composer, changed, defaults);
        Object held = composer.rememberedValue();
        // Identity is compared, not equality. An empty slot, a value of another type, or a
        // PickerState around a different list state all lead to a new PickerState being stored.
        if (!(held instanceof PickerState) || ((PickerState) held).real != state) {
            held = new PickerState(state);
            composer.updateRememberedValue(held);
        }
        return (PickerState) held;
    }
}
