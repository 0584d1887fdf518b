package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList: e = emptyList(). */
public final class EmptyListHolder {
    public static final List e = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
