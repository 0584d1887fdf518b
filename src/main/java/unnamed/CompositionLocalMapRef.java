/*
 * Wraps a CompositionLocalMap so it can be passed where LocalValues, LocalMap or Scope is
 * expected. get forwards every lookup to the map fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** The composer's current CompositionLocalMap, under the interface names the callers declare. */
public final class CompositionLocalMapRef implements LocalValues, LocalMap, Scope {
    public final CompositionLocalMap real;

    CompositionLocalMapRef(CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }
}
