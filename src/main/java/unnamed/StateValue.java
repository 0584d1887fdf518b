package unnamed;

/** State under another name. */
public interface StateValue extends androidx.compose.runtime.State {
}
