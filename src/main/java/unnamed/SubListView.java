/*
 * Presents a range of a persistent list as a list of its own by adding a start offset to every
 * index. The range is checked against the backing list once, and each index against the view's
 * size.
 */
package unnamed;

import java.util.List;

public final class SubListView extends AbstractSizedList {
    public final PersistentListBase backingList;
    public final int offset;
    public final int size;

    public SubListView(PersistentListBase backingList, int fromIndex, int toIndex) {
        super(0);
        this.backingList = backingList;
        this.offset = fromIndex;
        StateAndIndexHelpers.checkRangeIndexes(fromIndex, toIndex, backingList.a());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int a() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        StateAndIndexHelpers.checkElementIndex(index, this.size);
        return this.backingList.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        StateAndIndexHelpers.checkRangeIndexes(fromIndex, toIndex, this.size);
        int start = this.offset;
        // A nested view points at the backing list, not at this view: at offset 2, subList(1, 3)
        // covers backing indexes 3 and 4.
        return new SubListView(this.backingList, fromIndex + start, start + toIndex);
    }
}
