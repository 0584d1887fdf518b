package unnamed;

import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt under another name. */
public final class ArrayFunctions {
    private ArrayFunctions() {
    }

    public static Object n0(Object[] array) {
        return ArraysKt.first(array);
    }

    /** setOf(items). */
    public static java.util.Set v0(Object[] items) {
        return kotlin.collections.ArraysKt.toSet(items);
    }
}
