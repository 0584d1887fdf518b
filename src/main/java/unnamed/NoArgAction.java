/*
 * invoke forwards to a, so implementers write only a and still pass as a Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Function0 under another name (a = invoke). */
public interface NoArgAction extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
