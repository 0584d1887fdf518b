/*
 * A two-argument function object built from a holder, a value box, a continuation and a kind; its
 * invoke throws UnsupportedOperationException on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The coroutine SwitchedLambda kind 3 launches (kind 0): hands the offset to the holder. */
public final class CoroutineBody implements Function2 {
    public CoroutineBody(ViewModelHolder holder, ValueBox value, Object continuation, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("a library gesture copy the app does not reach");
    }
}
