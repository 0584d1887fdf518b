package bravarel.hestia

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import bravarel.hestia.AppStart.Companion.await
import bravarel.hestia.AppStart.Companion.click
import unnamed.StandIns

/** The device round trip from the start: the add screen saves a stand-in plug, the list shows it, its edit screen loads it and saves a change. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeviceRoundTripTest {
    @After
    fun close() = AppStart.close()

    @Test
    fun theAddScreenSavesAPlugThatTheListShowsAndItsEditScreenLoadsEditsAndSavesIt() {
        val activity = AppStart.launch(emptyList()) as androidx.activity.ComponentActivity
        val root = activity.window.decorView
        click(root, "Ajouter un appareil")
        click(root, "Prise")
        type(root, "Adresse IP", PLUG)
        await(root) { "Appareil trouvé : Cuisine" in it }
        click(root, "Enregistrer")
        await(root) { "Cuisine" in it && "Aucun appareil" !in it }

        click(root, "Réglages")
        click(root, "Modifier")
        // The address shows as separate parts, and the name is checked in the editable fields, not
        // just in any text.
        await(root) { "Modifier l'appareil" in it && "Cuisine" in fields(root) && listOf("http://", PLUG, ":80", "/rpc").all { t -> t in it } }
        // The port's dialog (StateCallback 13) stores the edited part in the form.
        click(root, ":80")
        await(root) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Calls the SetText action of the dialog's first field directly, putting 8080 in place of
        // 80 without a keyboard.
        nodes(dialog).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("8080"))
        click(dialog, "Enregistrer")
        await(root) { ":8080" in it }
        type(root, "Nom", "Cuisine haute")
        click(root, "Enregistrer")
        await(root) { "Modifier l'appareil" !in it && "Cuisine haute" in it }
        // The sync pushes the new channel name to the device.
        await(root) { "\"name\": \"Cuisine haute\"" in rpc("Switch.GetConfig") }
        activity.onBackPressedDispatcher.onBackPressed()
        await(root) { "Cuisine haute" in it && "Éteint" in it }
    }

    /**
     * Posts a JSON-RPC body with params id 0 and returns the raw response text.
     */
    private fun rpc(method: String) = (java.net.URL("http://$PLUG/rpc").openConnection() as java.net.HttpURLConnection).run {
        doOutput = true
        outputStream.write("""{"id":1,"method":"$method","params":{"id":0}}""".toByteArray())
        inputStream.reader().readText()
    }

    /**
     * Collects the semantics nodes of every Compose root under the view. Views that are neither a
     * root nor a ViewGroup yield nothing.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> all(v.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * Depth-first, parent before children, over the merged tree.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    /**
     * Keeps only the current text of editable nodes.
     */
    private fun fields(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Types into the text field labelled [label]. */
    private fun type(root: View, label: String, text: String) {
        await(root) { label in it }
        // A field matches when its Text property holds the label and it can take SetText. first
        // throws NoSuchElementException if none does.
        val field = nodes(root).first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    companion object {
        const val PLUG = "127.0.4.1"
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            device = StandIns.devices("$PLUG,name=Cuisine")
        }

        @AfterClass @JvmStatic
        fun stop() = device.destroy()
    }
}
