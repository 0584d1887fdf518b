/*
 * fromArray returns a fixed-size list backed by the array, so a write to either shows in both.
 * singletonList returns an immutable one-element list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** listOf(...) and listOf(x). */
public final class ListUtils {
    private ListUtils() {
    }

    public static List fromArray(Object[] items) {
        return Arrays.asList(items);
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }
}
