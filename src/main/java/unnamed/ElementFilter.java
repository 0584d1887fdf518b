package unnamed;

import kotlin.jvm.functions.Function1;

/** The element predicate of q0.k (removeAll). */
public interface ElementFilter extends Function1 {
}
