package unnamed

import androidx.compose.ui.Modifier

/** Modifier.Node under its obfuscated name; r mirrors isAttached. */
abstract class AttachTrackingNode : Modifier.Node() {
    @JvmField var r = false
    override fun onAttach() {
        r = true
    }

    override fun onDetach() {
        r = false
    }
}
