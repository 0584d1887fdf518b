/*
 * Forwards three Kotlin standard-library collection helpers to Java callers: first element or
 * null, conversion to a set, and joining items into one string.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections helpers: firstOrNull. */
public final class CollectionShortcuts {
    private CollectionShortcuts() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        // An empty list gives null instead of throwing.
        return CollectionsKt.firstOrNull(list);
    }

    /** toSet. */
    public static java.util.Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    /** joinToString(separator). */
    public static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
