/*
 * Lets implementers supply h alone, since invoke forwards its three arguments to h, so Java
 * lambdas can implement it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** Function3 under another name (h = invoke). */
public interface ThreeArgLambda extends Function3 {
    Object h(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return h(p1, p2, p3);
    }
}
