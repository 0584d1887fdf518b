/*
 * Wraps kotlinx's CancellableContinuationImpl so that copied suspend code can build one and read
 * its internals. A caller creates it with a resume mode and the continuation to resume, calls
 * initCancellability before suspending, and then returns getResult. StateReader reads the raw
 * state, and exceptionalResult and successfulResult turn that state into the failure or the value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

/** kotlinx.coroutines' CancellableContinuationImpl, with the members the copies read. */
public final class CancellableResumable {
    /** Reads a continuation's state (its _state updater). */
    public static final StateReader stateUpdater = new StateReader();
    public final CancellableContinuationImpl real;

    @SuppressWarnings("unchecked")
    public CancellableResumable(int resumeMode, Continuation delegate) {
        real = new CancellableContinuationImpl(delegate, resumeMode);
    }

    public void initCancellability() {
        real.initCancellability();
    }

    public CoroutineContext getContext() {
        return real.getContext();
    }

    public Object getResult() {
        return real.getResult();
    }

    public Throwable exceptionalResult(Object state) {
        return real.getExceptionalResult$kotlinx_coroutines_core(state);
    }

    public Object successfulResult(Object state) {
        return real.getSuccessfulResult$kotlinx_coroutines_core(state);
    }

    public static final class StateReader {
        public Object get(CancellableResumable c) {
            return c.real.getState$kotlinx_coroutines_core();
        }
    }
}
