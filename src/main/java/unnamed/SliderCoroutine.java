/*
 * A two-argument function object whose invoke always throws UnsupportedOperationException, for any
 * scope and continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The coroutine SwitchedLambda kind 25 launches. */
public final class SliderCoroutine implements Function2 {
    public SliderCoroutine(SliderHolder holder, float value, float progress, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("a library scroll copy the app does not reach");
    }
}
