/*
 * Holds java.util's shared immutable empty list, so adding to it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** kotlin.collections.EmptyList, the models' empty list default. */
public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();
}
