package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections helpers under their shrunk names: W = firstOrNull. */
public final class gv {
    private gv() {
    }

    public static <T> T W(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
