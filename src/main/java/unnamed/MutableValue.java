package unnamed;

/** MutableState under another name. */
public interface MutableValue extends androidx.compose.runtime.MutableState {
}
