/*
 * Lets Java code supply only l, which Kotlin callers reach through invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 under another name (l = invoke). */
public interface Function1Adapter extends Function1 {
    Object l(Object p1);

    @Override
    default Object invoke(Object p1) {
        return l(p1);
    }
}
