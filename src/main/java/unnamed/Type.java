/*
 * Exposes one getter that returns the key typed as Function2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** CoroutineContext.Element. */
public interface Type {
    Function2 getKey();
}
