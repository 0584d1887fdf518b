package unnamed;

/** State under another name. */
public interface rw2 extends androidx.compose.runtime.State {
}
