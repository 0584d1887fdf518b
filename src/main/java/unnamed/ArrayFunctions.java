/*
 * Gives Java static calls to Kotlin's array extensions. first throws NoSuchElementException on an
 * empty array, and toSet drops duplicates while keeping first-seen order.
 */
package unnamed;

import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt helpers. */
public final class ArrayFunctions {
    private ArrayFunctions() {
    }

    public static Object first(Object[] array) {
        return ArraysKt.first(array);
    }

    /** setOf(items). */
    public static java.util.Set toSet(Object[] items) {
        return kotlin.collections.ArraysKt.toSet(items);
    }
}
