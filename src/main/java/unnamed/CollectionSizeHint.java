/*
 * Gives a size hint for preallocation: the real size for a Collection, else the caller's fallback.
 */
package unnamed;

import java.util.Collection;

/** collectionSizeOrDefault. */
public final class CollectionSizeHint {
    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
