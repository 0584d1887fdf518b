package bravarel.hestia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import bravarel.hestia.data.local.HestiaDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppComponent
import bravarel.hestia.AppStart.Companion.await
import bravarel.hestia.AppStart.Companion.click
import unnamed.StandIns

/** The backup round trip from the start: the settings' export writes the saved devices to the picked document; importing it into an emptied database brings them back on the list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BackupRoundTripTest {
    @After
    fun close() = AppStart.close()

    @Test
    fun theSettingsExportADocumentThatImportBringsBackOnTheList() {
        val activity = AppStart.launch(HOSTS)
        val root = activity.window.decorView
        // The picked document: a content Uri (as the pickers give) over a file.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "hestia-backup.json")
        val uri = Uri.parse("content://documents/hestia-backup.json").also {
            // Both suppliers open the same file, so the import reads exactly what the export
            // wrote. Each open returns a new stream, and outputStream truncates the file first.
            shadowOf(activity.contentResolver).run { registerOutputStreamSupplier(it) { file.outputStream() }; registerInputStreamSupplier(it) { file.inputStream() } }
        }

        click(root, "Réglages")
        click(root, "Exporter une sauvegarde")
        answer(activity, Intent.ACTION_CREATE_DOCUMENT, uri)
        // The file is polled through the looper, because the write is not assumed to be done when
        // the result is delivered.
        await(root) { file.length() > 0 }
        // Each host must appear as a JSON ipAddress field. On failure, the file's whole text is
        // the message.
        assertTrue(file.readText(), HOSTS.all { "\"ipAddress\":\"$it\"" in file.readText() })

        val dao = ((RuntimeEnvironment.getApplication() as HestiaApplication).a() as AppComponent).databaseProvider.get().let { (it as HestiaDatabase).deviceDao }
        // Rows are deleted straight through the DAO, so the list empties only if the screen
        // follows the database.
        runBlocking { dao.getAll().forEach { dao.delete(it) } }
        await(root) { HOSTS.none { h -> h in it } }
        click(root, "Importer une sauvegarde")
        // Import asks for confirmation first. The dialog has its own window, so its OK is clicked
        // on the dialog's decor view, not on root.
        await(root) { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        answer(activity, Intent.ACTION_OPEN_DOCUMENT, uri)
        await(root) { HOSTS.all { h -> h in it } }

        // A document that is no backup is refused with its message, and the devices stay.
        file.writeText("pas une sauvegarde")
        click(root, "Importer une sauvegarde")
        await(root) { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        answer(activity, Intent.ACTION_OPEN_DOCUMENT, uri)
        await(root) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Ce fichier n'est pas une sauvegarde Hestia.", ShadowToast.getTextOfLatestToast())
        // The saved addresses must still equal HOSTS after the refused import.
        assertEquals(HOSTS, runBlocking { dao.getAll() }.map { it.ipAddress })
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back leaves the settings, and the list shows the hosts again.
        await(root) { HOSTS.all { h -> h in it } && "Exporter une sauvegarde" !in it }
    }

    /** Answers the document picker the screen launched (its intent's action checked) with [uri]. */
    private fun answer(activity: Activity, action: String, uri: Uri) {
        val shadow = shadowOf(activity)
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult consumes the intent it returns, so it is kept in started as
        // soon as the screen has launched the picker.
        await(activity.window.decorView) { started = shadow.nextStartedActivityForResult; started != null }
        assertEquals(action, started!!.intent.action)
        // Delivers RESULT_OK with the Uri as data, as a document picker would.
        shadow.receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    companion object {
        /** Plugs saved before the start, on the stand-in. */
        val HOSTS = listOf("127.0.4.2", "127.0.4.3")
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            device = StandIns.devices(*HOSTS.toTypedArray())
        }

        @AfterClass @JvmStatic
        fun stop() = device.destroy()
    }
}
