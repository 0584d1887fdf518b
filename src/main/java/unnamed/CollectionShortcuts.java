package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections helpers under short names: W = firstOrNull. */
public final class CollectionShortcuts {
    private CollectionShortcuts() {
    }

    public static <T> T W(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** toSet. */
    public static java.util.Set t0(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    /** joinToString(separator). */
    public static String c0(Iterable items, String separator, Object prefix, Object postfix, Object transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
