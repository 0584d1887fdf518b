/*
 * Implementers write only i; invoke forwards both arguments to it unchanged and in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Function2 under another name (i = invoke). */
public interface TwoArgLambda extends Function2 {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
