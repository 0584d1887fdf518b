package unnamed;

/** CompositionLocalMap under another name. */
public interface LocalMap extends androidx.compose.runtime.CompositionLocalMap {
}
