/*
 * Another shared immutable empty list from Collections.emptyList(); the class has no instances.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's emptyList(). */
public final class EmptyLists {
    private EmptyLists() {
    }

    public static final List EMPTY = Collections.emptyList();
}
