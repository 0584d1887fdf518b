/*
 * Holds a public mutable collectContext, null until set, whose get looks up a Type by a Function2
 * key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** SafeCollector (collectContext). */
public abstract class FlowHolder {
    public Context collectContext;

    /** A coroutine context read by key. */
    public interface Context {
        Type get(Function2 key);
    }
}
