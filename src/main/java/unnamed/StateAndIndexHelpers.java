/*
 * Exposes the stdlib's list index checks and Compose state creation as static calls.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.AbstractList;

/** Static helpers. */
public final class StateAndIndexHelpers {
    private StateAndIndexHelpers() {
    }

    /** AbstractList.checkRangeIndexes. */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        // Throws IndexOutOfBoundsException when fromIndex is negative or toIndex exceeds size, and
        // IllegalArgumentException when fromIndex exceeds toIndex. (1, 3, 3) passes and (2, 5, 4)
        // throws.
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size);
    }

    /** AbstractList.checkElementIndex. */
    public static void checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1, so an index equal to size throws
        // IndexOutOfBoundsException.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
    }

    /** mutableStateOf(value). */
    public static MutableStateAdapter mutableStateOf(Object value) {
        // With structural equality, writing a value equal to the current one does not count as a
        // change.
        return new MutableStateAdapter(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
