package unnamed;

/** CompositionLocalMap under another name. */
public interface LocalValues extends androidx.compose.runtime.CompositionLocalMap {
}
