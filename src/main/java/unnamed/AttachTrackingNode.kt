/*
 * Lets subclasses check attachment through r: it starts false, onAttach sets it and onDetach
 * clears it.
 */
package unnamed

import androidx.compose.ui.Modifier

/** A Modifier.Node whose r mirrors isAttached. */
abstract class AttachTrackingNode : Modifier.Node() {
    @JvmField var r = false
    override fun onAttach() {
        r = true
    }

    override fun onDetach() {
        r = false
    }
}
