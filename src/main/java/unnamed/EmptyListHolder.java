/*
 * Holds Kotlin's emptyList() result. It equals the java.util empty lists by List.equals but is not
 * the same object.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList: EMPTY = emptyList(). */
public final class EmptyListHolder {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
