/*
 * plus returns a new set with element added; the input set is left unchanged, and a duplicate
 * element leaves the contents as they were.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Static helpers. */
public final class SetPlus {
    private SetPlus() {
    }

    /** Set.plus(element). */
    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
