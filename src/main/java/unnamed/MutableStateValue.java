package unnamed;

/** MutableState under another name. */
public interface MutableStateValue extends StateValue, androidx.compose.runtime.MutableState {
}
