package unnamed;

import kotlin.jvm.functions.Function1;

/** The element predicate of PersistentListBase.k (removeAll). */
public interface ElementFilter extends Function1 {
}
