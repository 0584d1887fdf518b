/*
 * Forwarders for integer ranges, packed text ranges, running a block in place and a lazy column.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextRangeKt;

/** Static forwarders that the other files call by these names. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** Kotlin's until: start .. end - 1. */
    public static IntStepRange until(int start, int end) {
        // end - 1 makes the end exclusive: until(0, 3) covers 0, 1 and 2, and end equal to start
        // gives a last value below the first. When end is Integer.MIN_VALUE, end - 1 wraps to
        // Integer.MAX_VALUE.
        return new IntProgressionAsc(start, end - 1, 1);
    }

    /** TextRange(start, end), packed. */
    public static long packRange(int start, int end) {
        // Compose packs both offsets into one long and requires both to be non-negative; a start
        // after end is kept as a reversed range.
        return TextRangeKt.TextRange(start, end);
    }

    /** startCoroutineUninterceptedOrReturn: runs block with receiver and completion in place. */
    public static Object startUndispatched(ComposeFunction2 block, Object receiver, Object completion) {
        // The block runs at once on the caller's thread, and whatever it returns, a suspension
        // marker included, comes back unchanged.
        return block.invoke(receiver, completion);
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content). */
    public static void Pager(int changed, int defaults, Object modifier, Object arrangement, Object alignment, SnapBehavior fling,
            ComposeFunction content, Composer composer, PickerState state, Object overscroll, PageCount padding, boolean reverse) {
        // Arguments are reordered into LazyColumn's order, and userScrollEnabled is always true.
        // changed and defaults pass through as the runtime's changed and default bit masks, so
        // they must match the parameter order LazyColumn expects.
        LazyDslKt.LazyColumn((androidx.compose.ui.Modifier) modifier, state.real, padding.real, reverse, (Arrangement.Vertical) arrangement,
                (Alignment.Horizontal) alignment, fling.real, true, (OverscrollEffect) overscroll, content, composer, changed, defaults);
    }
}
