/*
 * Finds an element's first index by equals and gives -1 when it is absent; a null value is matched
 * against null elements.
 */
package unnamed;

import java.util.Arrays;

/** Kotlin's Array.indexOf. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int indexOf(Object[] array, Object value) {
        return Arrays.asList(array).indexOf(value);
    }
}
