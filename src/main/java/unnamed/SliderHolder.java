/*
 * Exposes the coroutine scope that belongs to a slider's state.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A slider's state with a coroutine scope. */
public interface SliderHolder {
    CoroutineScope getCoroutineScope();
}
