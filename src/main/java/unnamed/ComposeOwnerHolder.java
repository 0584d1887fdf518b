/*
 * Mutable slot for a compose owner, written and read by other code; g stays null until assigned.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

/** Holds the compose view's owner (g) whose focus owner the fling listener moves. */
public final class ComposeOwnerHolder {
    public Owner g;
}
