/*
 * Forwards State and MutableState calls to the wrapped real state, so one object can be passed
 * wherever State, MutableState or MutableStateValue is wanted.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/** A runtime State / MutableState under the names the callers cast to; reads and writes go to the real one. */
public final class MutableStateAdapter implements State, MutableStateValue, MutableState {
    public final State real;

    public MutableStateAdapter(State real) {
        this.real = real;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    /**
     * setValue and component2 cast real to MutableState. A read-only State here therefore throws
     * ClassCastException on writes, while reads still work.
     */
    @Override
    public void setValue(Object value) {
        ((MutableState) real).setValue(value);
    }

    @Override
    public Object component1() {
        // component1 goes through getValue, so destructuring reads the same current value that
        // value does.
        return getValue();
    }

    @Override
    public Function1 component2() {
        return ((MutableState) real).component2();
    }
}
