/*
 * Extends Compose State with a default compareTo that always throws UnsupportedOperationException,
 * so ordering two values needs an override.
 */
package unnamed;

/** State under another name. */
public interface StateValue extends androidx.compose.runtime.State {

    /** Recomposer.State.Idle, as SwitchedLambda kind 23 (a Recomposer copy the app does not reach) compares with it. */
    StateValue Idle = null;

    default int compareTo(StateValue other) {
        throw new UnsupportedOperationException();
    }
}
