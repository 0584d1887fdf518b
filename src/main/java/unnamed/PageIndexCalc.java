/*
 * Computes the centred index again on every call from the live LazyListState. It combines the
 * first visible index, that item's scroll offset and its size, and returns the result boxed as an
 * Object.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** The index of the wheel item at the wheel's centre (the first visible one, or the next once it is half gone). */
public final class PageIndexCalc implements Function0 {
    public final PickerState state;
    public final int startIndex;

    public PageIndexCalc(PickerState state, int startIndex, int kind) {
        this.state = state;
        this.startIndex = startIndex;
    }

    @Override
    public Object invoke() {
        LazyListState list = state.real;
        List items = list.getLayoutInfo().getVisibleItemsInfo();
        int index = list.getFirstVisibleItemIndex();
        // The threshold is half the item size with integer division. For a 45 px item it is 22, so
        // offset 22 keeps the index and offset 23 moves to the next item. When no items are
        // visible, the first visible index is returned unchanged.
        if (!items.isEmpty() && list.getFirstVisibleItemScrollOffset() > ((LazyListItemInfo) items.get(0)).getSize() / 2) {
            index++;
        }
        return index;
    }
}
