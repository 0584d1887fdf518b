/*
 * Pairs a wheel's LazyListState with an inner Scroll object. Scroll's isInProgress reads the
 * list's scroll status on each call rather than keeping a copy, so it always reflects the current
 * state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

/** A wheel's LazyListState; scroll tells whether it is scrolling. */
public final class PickerState {
    public final LazyListState real;
    public final Scroll scroll = new Scroll();

    public PickerState(LazyListState real) {
        this.real = real;
    }

    public final class Scroll {
        public boolean isInProgress() {
            return real.isScrollInProgress();
        }
    }
}
