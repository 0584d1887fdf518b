/*
 * Drives NotificationSettingsViewModel, built through SavedStateProvider on the application's
 * graph, with CallbackDispatcher cases 13 and 14. It checks the values written to hestia_prefs and
 * to the secure preferences, and each ntfy flag or topic write raises ntfy_generation by one. A
 * third test builds ActionBlock with a log text and calls it. It then checks that the log went
 * into a cache file and was offered through an ACTION_SEND intent inside a chooser, whose stream
 * URI reads back the same text.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.startup.InitializationProvider
import bravarel.hestia.HestiaApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File

/** The settings callbacks (CallbackDispatcher 13, 14) and share diagnostics (ActionBlock 3). */
@RunWith(RobolectricTestRunner::class)
class FormCallbacksTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication
    private val graph = AndroidKeyStoreStandIn.install().let { app.a() as AppComponent }
    private val prefs = app.getSharedPreferences("hestia_prefs", 0)
    private fun settings() = SavedStateProvider(graph, null).create(NotificationSettingsViewModel::class.java, SavedStateHandle()) as NotificationSettingsViewModel

    @Test
    fun turningNtfyOnWritesItsFlagBumpsTheGenerationAndTurnsLocalNotificationsOff() {
        // Sets up the androidx.startup InitializationProvider under the app's authority before
        // this test's view model is created.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "bravarel.hestia.androidx-startup")
        val vm = settings()
        // Turns local notifications on first, so that the later false is a change made by the ntfy
        // callback.
        vm.setNotificationsEnabled("test", true)

        CallbackDispatcher(13, vm).l(true)
        assertEquals(true, prefs.getBoolean("ntfy_enabled", false))
        // The generation starts at 0, so a single ntfy change gives 1.
        assertEquals(1, prefs.getInt("ntfy_generation", 0))
        assertEquals(false, prefs.getBoolean("notifications_enabled", true))
        assertEquals(true, vm.preferences.ntfyEnabled.value)
    }

    @Test
    fun aBlankTopicIsStoredAsNone() {
        val vm = settings()
        // The topic is trimmed: alerts surrounded by spaces is stored as alerts.
        CallbackDispatcher(14, vm).l("  alerts ")
        assertEquals("alerts", vm.preferences.securePrefs.getString("ntfy_topic", null))
        // A topic of only spaces trims to empty, and the key is removed rather than stored as an
        // empty string.
        CallbackDispatcher(14, vm).l("   ")
        assertNull(vm.preferences.securePrefs.getString("ntfy_topic", null))
        assertNull(vm.preferences.ntfyTopic.value)
        // Two topic writes give two generation bumps, taking it from 0 to 2.
        assertEquals(2, prefs.getInt("ntfy_generation", 0))
    }

    @Test
    fun sharingDiagnosticsWritesTheLogToAFileAndOffersItToSend() {
        val log = "12:00 INFO rpc Bascule\n12:01 WARN ui Erreur\n"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActionBlock(activity, "Diagnostic", "Partager", MutableStateAdapter(mutableStateOf(log))).a()

        assertEquals(log, File(app.cacheDir, "hestia-diagnostic.txt").readText())
        // The started activity is the chooser, and the ACTION_SEND intent is its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reading the shared URI through the content resolver gives the log text back.
        assertEquals(log, app.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
