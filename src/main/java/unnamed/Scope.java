package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** CompositionLocalMap under another name. */
public interface Scope extends CompositionLocalMap {
}
