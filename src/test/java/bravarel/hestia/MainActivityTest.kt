package bravarel.hestia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppComponent
import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.keystore.AndroidKeyStoreStandIn
import unnamed.Detector
import unnamed.DeviceType
import unnamed.DriverType
import unnamed.CallbackDispatcher
import unnamed.NotificationSettingsViewModel
import unnamed.ScreenTexts
import unnamed.ThemeMode
import unnamed.StandIns

/** The start: HestiaApplication then MainActivity, as AppStart runs them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    @Test
    fun mainActivityStartsOnTheEmptyDeviceList() {
        val texts = ScreenTexts.of(AppStart.launch(emptyList()).window.decorView)
        // The message is the full list of texts, so a failure shows what the screen did show.
        assertTrue(texts.toString(), "Hestia" in texts && "Aucun appareil" in texts)
    }

    @Test
    fun theDeviceListOpensTheSettingsAndComesBack() {
        val activity = AppStart.launch(emptyList())
        val root = activity.window.decorView
        assertTrue(ScreenTexts.click(root, "Réglages"))
        // Uses a fixed 500 ms of looper time instead of await, because the check is that a text is
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(ScreenTexts.of(root).toString(), "Aucun appareil" !in ScreenTexts.of(root))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue("Aucun appareil" in ScreenTexts.of(root))
    }

    @org.junit.After
    fun close() = AppStart.close()

    @Test
    fun theChosenThemeModeReachesTheRoot() {
        val activity = AppStart.launch(emptyList())
        fun brightness(): Int {
            val v = activity.window.decorView
            val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
            // Reads the red channel of the centre pixel: above 200 means a light background, below
            // 60 a dark one.
            return Color.red(b.getPixel(v.width / 2, v.height / 2))
        }
        assertTrue(brightness() > 200)
        // The settings' theme choice (CallbackDispatcher 12) stores the mode and updates PrefsStore's flow.
        CallbackDispatcher(12, ViewModelProvider(activity as MainActivity)[NotificationSettingsViewModel::class.java]).l(ThemeMode.DARK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(brightness() < 60)
    }

    /** The app graph's device DAO. */
    private fun deviceDao() = (((RuntimeEnvironment.getApplication() as HestiaApplication).a() as AppComponent).databaseProvider.get() as HestiaDatabase).deviceDao

    /** Every window's compose roots (the rule editor is a bottom sheet in a window of its own). */
    private fun roots() = ScreenTexts.roots()

    /** Bounded steps of 100 ms (the screen's minute ticker and the sheet's animations never hold it up) until [ok]. */
    private fun settle(ok: () -> Boolean) {
        // 100 steps of 100 ms is 10 s of looper time. The 50 ms sleeps add at least 5 s of wall
        // time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (ok()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: " + roots().flatMap { ScreenTexts.of(it as View) })
    }

    /**
     * Retries until a click lands in any window, for example one that only opens after an
     * animation.
     */
    private fun click(text: String) = settle { roots().any { ScreenTexts.click(it as View, text) } }

    @Test
    fun aRuleAddedOnTheDetailScreenReachesTheDevice() {
        val standIn = StandIns.devices(RULES)
        try {
            AppStart.launch(listOf(RULES))
            click(RULES)
            // The first click opens the tile; the entry labelled with the host and › opens the
            // detail screen.
            click("$RULES \u203A")
            click("Ajouter un planning")
            settle { roots().any { "Nouveau planning" in ScreenTexts.of(it as View) } }
            // The start wheel (the sheet's first lazy list): two rows down, 9:00 becomes 11:00.
            fun lists(n: SemanticsNode): List<SemanticsNode> = listOfNotNull(n.takeIf { n.config.getOrNull(SemanticsActions.ScrollToIndex) != null }) + n.children.flatMap(::lists)
            val wheel = roots().flatMap { lists(it.semanticsOwner.unmergedRootSemanticsNode) }.first()
            // 88 dp converted to pixels; at the xhdpi qualifier the density is 2, giving 176 px.
            wheel.config[SemanticsActions.ScrollBy].action!!(0f, 88f * RuntimeEnvironment.getApplication().resources.displayMetrics.density)
            // Two seconds of looper time let the scroll finish before saving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            click("Enregistrer")
            val list = { (URL("http://$RULES/rpc").openConnection() as HttpURLConnection).run {
                doOutput = true
                outputStream.write("""{"id":1,"method":"Schedule.List"}""".toByteArray())
                inputStream.reader().readText()
            } }
            // The start has moved to 11, and the end, untouched, stays at 17 on all seven days.
            settle { "0 0 11 * * 0,1,2,3,4,5,6" in list() && "0 0 17 * * 0,1,2,3,4,5,6" in list() }
        } finally {
            standIn.destroy()
        }
    }

    @Test
    fun aTimerPresetStartedFromATileSheetReachesTheDevice() {
        val standIn = StandIns.devices(PRESET)
        try {
            AndroidKeyStoreStandIn.install()
            val dao = deviceDao()
            // Saved before launch with a 90 s preset named Thé, and launch(emptyList()) adds no
            // other device.
            runBlocking { dao.insert(Detector(name = PRESET, ipAddress = PRESET, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 0, presetDurationSeconds = 90, presetName = "Thé")) }
            AppStart.launch(emptyList())
            click(PRESET)
            click("Thé")
            click("Confirmer")
            val status = { (URL("http://$PRESET/rpc").openConnection() as HttpURLConnection).run {
                doOutput = true
                outputStream.write("""{"id":1,"method":"Switch.GetStatus","params":{"id":0}}""".toByteArray())
                inputStream.reader().readText()
            } }
            settle { status().let { "timer_duration" in it && "90.0" in it } }
        } finally {
            standIn.destroy()
        }
    }

    /**
     * Walks level by level from each root. ifEmpty(null) ends the sequence at the first empty
     * level, and flatten joins the levels.
     */
    private fun nodes(of: List<RootForTest> = roots()) = of.flatMap { r -> generateSequence(listOf(r.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }

    /** The first switch or checkbox of the screen (or of the windows [of] picks). */
    private fun toggle(of: () -> List<RootForTest> = ::roots) = settle { nodes(of()).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true }

    /** Types [text] into the screen's text field number [index]. */
    private fun type(text: String, index: Int = 0) =
        settle { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) == true }

    @Test
    fun theDetailScreenSavesATimerPresetAndANotificationKind() {
        // commit writes synchronously, so the preference is set before the app starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("hestia_prefs", 0).edit().putBoolean("ntfy_enabled", true).commit()
        ShadowChoreographer.setPaused(true) // the offline tile's loading indicator never ends: frames only as the clock moves
        AppStart.launch(listOf(PLUG))
        val dao = deviceDao()
        // single() throws unless exactly one device is saved.
        val device = { runBlocking { dao.observeAll().first().single() } }
        click(PLUG)
        click("$PLUG \u203A")
        click("Ajouter la minuterie 1")
        type("Four")
        click("Enregistrer")
        // Only the name is typed, so the 1800 s duration is what the screen saves by itself.
        settle { device().presetName == "Four" && device().presetDurationSeconds == 1800 }
        toggle() // planning start
        settle { device().notifyMask == 30 }
    }

    /**
     * Like DeviceRoundTripTest.rpc, but the host and params id can be chosen.
     */
    private fun rpc(host: String, method: String, id: Int = 0) = (URL("http://$host/rpc").openConnection() as HttpURLConnection).run {
        doOutput = true
        outputStream.write("""{"id":1,"method":"$method","params":{"id":$id}}""".toByteArray())
        inputStream.reader().readText()
    }

    @Test
    fun theSmokeDetectorIsSilencedAndCutsOffTheChosenPlug() {
        val standIn = StandIns.devices("$SMOKE,kind=smoke,alarm=1")
        try {
            ShadowChoreographer.setPaused(true)
            AndroidKeyStoreStandIn.install()
            val dao = deviceDao()
            runBlocking { dao.insert(Detector(name = SMOKE, ipAddress = SMOKE, switchId = 0, type = DeviceType.SMOKE_DETECTOR, driver = DriverType.RPC, position = 0, createdAt = 0)) }
            AppStart.launch(listOf(PLUG))
            // The battery text is read from the detector's tile before its detail screen opens.
            settle { roots().any { "Batterie : 90 %" in ScreenTexts.of(it as View) } } // on its tile
            click(SMOKE) // a detector's tile opens its detail screen
            click("Couper l'alarme")
            settle { "\"mute\": true" in rpc(SMOKE, "Smoke.GetStatus") }
            toggle() // cut off on alarm
            // The plug is picked as the cut-off target by its entry, which shows its name and
            // address.
            click("$PLUG \u2014 $PLUG")
            // The detector must now hold a webhook that switches PLUG's channel 0 off.
            settle { "http://$PLUG/rpc/Switch.Set?id=0&on=false" in rpc(SMOKE, "Webhook.List") }
        } finally {
            standIn.destroy()
        }
    }

    @Test
    fun aDeviceAskingForAPasswordTheAppLacksShowsThePasswordBanner() {
        val standIn = StandIns.devices("$LOCKED,password=pw")
        try {
            ShadowChoreographer.setPaused(true)
            // Two devices are saved, so the banner and the offline state are both checked on one
            // screen.
            AppStart.launch(listOf(LOCKED, PLUG)) // PLUG is not served here: unreachable
            settle { roots().any { ScreenTexts.of(it as View).let { t -> "Mot de passe requis" in t && "Hors ligne" in t } } }
            click("Mot de passe requis")
            // The banner leads to the device's edit screen, where the password can be entered.
            settle { roots().any { "Modifier l'appareil" in ScreenTexts.of(it as View) } }
        } finally {
            standIn.destroy()
        }
    }

    @Test
    fun aRuleSavedWithPresenceWritesThePresenceScriptAndItsPauseTakesItOut() {
        val standIn = StandIns.devices(PRESENCE)
        try {
            AppStart.launch(listOf(PRESENCE))
            click(PRESENCE)
            click("$PRESENCE \u203A")
            click("Ajouter un planning")
            // Only the sheet's window is searched, so a switch on the detail screen behind it is
            // not hit first.
            toggle { roots().filter { "Nouveau planning" in ScreenTexts.of(it as View) } } // the editor's presence switch
            click("Enregistrer")
            settle { "hestia_presence" in rpc(PRESENCE, "Script.List") }
            // The default rule, 09:00 to 17:00 every day, is the channel's window in the script's CFG.
            settle { """\"switchId\":0,\"name\":\"$PRESENCE\",\"windows\":[{\"d\":[0,1,2,3,4,5,6],\"s\":540,\"e\":1020}]""" in rpc(PRESENCE, "Script.GetCode", 1) }
            click("\u23F8")
            // Clicks the node whose text is Mettre en pause and retries until its OnClick returns
            // true.
            settle { nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Mettre en pause" } && n.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true } }
            settle { "hestia_presence" !in rpc(PRESENCE, "Script.List") } // its only channel gone, the script goes
        } finally {
            standIn.destroy()
        }
    }

    @Test
    fun anHttpsOnlyPlugIsAddedWithItsTrustedCertificate() {
        val standIn = StandIns.devices("$HTTPS,https=1,name=Garage")
        try {
            AppStart.launch(emptyList())
            click("Ajouter un appareil")
            click("Prise")
            type(HTTPS)
            // The host goes into field 0 and the name into field 1.
            type("Garage", 1)
            click("Options avancées")
            click("Faire confiance au certificat")
            click("Enregistrer")
            val dao = deviceDao()
            // The saved device must carry a pin that starts with sha256/.
            settle { runBlocking { dao.getAll() }.singleOrNull()?.certPin?.startsWith("sha256/") == true }
            settle { roots().any { ScreenTexts.of(it as View).containsAll(listOf("Garage", "Éteint")) } } // its tile, reached over HTTPS
        } finally {
            standIn.destroy()
        }
    }

    companion object {
        const val PRESENCE = "127.0.3.3"
        const val HTTPS = "127.0.9.4"
        const val SMOKE = "127.0.6.5"
        const val RULES = "127.0.3.1"
        const val PRESET = "127.0.3.2"
        const val PLUG = "127.0.6.1"
        const val LOCKED = "127.0.6.13"
    }
}
