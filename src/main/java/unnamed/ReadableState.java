package unnamed;

/** State under another name. */
public interface ReadableState extends androidx.compose.runtime.State {
}
