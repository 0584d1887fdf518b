/*
 * Collects semantics property keys under shorter names: one key of this program for selection
 * handle info, and direct aliases of Compose's SemanticsProperties. @JvmField lets Java callers
 * read them as plain static fields.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsProperties

/** Semantics property keys under the files' name. */
object PropertyKeys {
    /** The selection handle's info (foundation's SelectionHandleInfoKey). */
    @JvmField val ANCHOR = PropertyKey("SelectionHandleInfo")
    // SemanticsProperties (TileUiUtils).
    @JvmField val toggleableState = SemanticsProperties.ToggleableState
    /**
     * Each alias is the same key object as Compose's, so values set or read through it match the
     * framework's semantics.
     */
    @JvmField val role = SemanticsProperties.Role
    @JvmField val selected = SemanticsProperties.Selected
    @JvmField val stateDescription = SemanticsProperties.StateDescription
    @JvmField val progressRange = SemanticsProperties.ProgressBarRangeInfo
    @JvmField val editableText = SemanticsProperties.EditableText
    @JvmField val contentDescription = SemanticsProperties.ContentDescription
    @JvmField val text = SemanticsProperties.Text
    @JvmField val hiddenFlag = SemanticsProperties.HideFromAccessibility
}
