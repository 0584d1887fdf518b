/*
 * Holds a bottom sheet's settings in public fields that stay unset until a caller writes them.
 * currentValue is a Compose State, so reading it in composition subscribes to its changes.
 */
package unnamed;

import androidx.compose.runtime.State;

/** A bottom sheet's settings (skipPartiallyExpanded, the state whose currentValue is read). */
public abstract class SheetConfig {
    public boolean skipPartiallyExpanded;
    public Sheet sheetState;

    public abstract static class Sheet {
        public State currentValue;
    }
}
