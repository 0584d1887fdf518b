package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.AbstractList;

/** Static helpers. */
public final class StateAndIndexHelpers {
    private StateAndIndexHelpers() {
    }

    /** AbstractList.checkRangeIndexes. */
    public static void l(int fromIndex, int toIndex, int size) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size);
    }

    /** AbstractList.checkElementIndex. */
    public static void j(int index, int size) {
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
    }

    /** mutableStateOf(value). */
    public static MutableStateAdapter J(Object value) {
        return new MutableStateAdapter(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
