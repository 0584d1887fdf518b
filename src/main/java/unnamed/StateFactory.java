/*
 * Creates Compose mutable state through create. Used as a function object, its invoke always
 * throws UnsupportedOperationException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/** mutableStateOf under the files' name; as an instance, a state initialiser (kind 17: a PullToRefreshState). */
public final class StateFactory implements Function0 {
    public StateFactory(int kind) {
    }

    /**
     * Gives the same structural-equality state as StateAndIndexHelpers.mutableStateOf.
     */
    public static MutableState create(Object value) {
        return StateAndIndexHelpers.mutableStateOf(value);
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("the PullToRefreshBox copy is not used; the device list uses the library's");
    }
}
