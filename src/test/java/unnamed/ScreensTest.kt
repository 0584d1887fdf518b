/*
 * Drives the home and settings screens in a Robolectric activity, with view models built from the
 * app's component and a device script started once for the class. show hosts a composable in a
 * fresh activity and keeps the activity controller and the Compose root in fields. await then
 * pumps the main looper and layout until a condition holds, and close tears the activity down
 * after each test. Nodes are found in the unmerged semantics tree and clicked by invoking their
 * OnClick action, while texts are checked with ScreenTexts.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import bravarel.hestia.HestiaApplication
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.robolectric.android.controller.ActivityController
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.keystore.AndroidKeyStoreStandIn

/** The home screen's tiles (with the device stand-in) and the settings screen, with the view models of the app graph. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication
    /**
     * AndroidKeyStoreStandIn.install() runs before app.a() is called, and let discards its result.
     */
    private val graph = AndroidKeyStoreStandIn.install().let { app.a() as AppComponent }

    private var root: RootForTest? = null
    private var activity: ActivityController<ComponentActivity>? = null

    /** Disposes the screen and lets the UI dispatcher finish, so that the next test's compositions get their frames. */
    @After
    fun close() {
        // The safe calls cover a test that failed before show ran.
        activity?.pause()?.stop()?.destroy()
        // Runs whatever the teardown posted to the main looper, so nothing is left pending for the
        // next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and a layout pass, which lazy lists compose their items in) until [ok] holds. */
    private fun await(ok: () -> Boolean) {
        // Allows up to 300 rounds. Each round moves the looper clock 20 ms, runs a layout pass,
        // checks ok and then sleeps 20 ms of real time so other threads can progress. That gives
        // about 6 s of looper time before "timed out".
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            root?.measureAndLayoutForTest()
            if (ok()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Lists nodes depth first, each before its children. It defaults to the current root, so show
     * must already have run.
     */
    private fun nodes(n: SemanticsNode = root!!.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    /**
     * The config lookup throws when the node has no OnClick, so this should only be used on nodes
     * already filtered for one.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()
    /**
     * Builds the view model through SavedStateProvider with a fresh SavedStateHandle and casts it
     * to c.
     */
    private fun <T> make(c: Class<T>) = c.cast(SavedStateProvider(graph, null).create(c, SavedStateHandle()))!!

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): ComposeView {
        // The controller is stored in the field so that close can tear it down.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().also { this.activity = it }
        val view = ComposeView(activity.get())
        view.setContent { HestiaTheme(ThemeMode.LIGHT, content) }
        activity.get().setContentView(view)
        activity.start().resume().visible()
        // Read only after visible(), once the ComposeView's first child is its Compose root.
        root = view.getChildAt(0) as RootForTest
        return view
    }

    @Test
    fun aPlugTileShowsItsStateAndItsButtonSwitchesTheDevice() {
        val dao = (graph.databaseProvider.get() as HestiaDatabase).deviceDao
        runBlocking {
            dao.insert(Detector(name = "Salon", ipAddress = PLUG, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1))
            dao.insert(Detector(name = "Cave", ipAddress = "127.0.8.9", switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 1, createdAt = 2))
        }
        val vm = make(RouteSwitcher::class.java)
        val view = show { DevicesScreen({}, {}, { _, _ -> }, {}, vm) }
        ShadowChoreographer.setPaused(true) // the offline tile's progress indicator never ends: frames only as the clock moves
        await { ScreenTexts.of(view).containsAll(listOf("Salon", "Éteint", "Cave", "Hors ligne")) }

        // The on / off button is the last clickable of the tile, inside the tile's own (clickable) surface.
        val toggle = { nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null }[1].click() }
        // The filter drops nodes that have a Role, such as switches. Index [1] is then the second
        // plain clickable in depth-first order, which the comment above takes as the tile's
        // button. Each toggle call re-reads the tree.
        toggle()
        await { "Allumé" in ScreenTexts.of(view) }
        toggle()
        // The wait requires both texts, so the off state is actually shown and not just a frame
        // before the update.
        await { "Allumé" !in ScreenTexts.of(view) && "Éteint" in ScreenTexts.of(view) }
    }

    @Test
    fun theNtfySwitchTurnsNtfyOnAndLocalNotificationsOffAndAThemeChipSetsTheTheme() {
        // Runs the androidx.startup initializers declared under this authority, as at app launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "bravarel.hestia.androidx-startup")
        val prefs = app.getSharedPreferences("hestia_prefs", 0)
        val vm = make(NotificationSettingsViewModel::class.java)
        // Local notifications are turned on before the screen is shown, so the ntfy switch has
        // something to turn off.
        vm.setNotificationsEnabled(null, true)
        val view = show { SettingsScreen({}, {}, vm) }
        await { "Notifications instantanées (ntfy)" in ScreenTexts.of(view) }

        // Of the two Switch nodes, the second is the ntfy one.
        nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }[1].click()
        await { prefs.getBoolean("ntfy_enabled", false) }
        // After the click, ntfy_generation is 1 and local notifications are off.
        assertEquals(listOf(1, false), listOf(prefs.getInt("ntfy_generation", 0), prefs.getBoolean("notifications_enabled", true)))

        // Picks the first clickable whose subtree has "Sombre" as its first Text. Depth-first
        // order makes that the outermost such node, the theme chip.
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Sombre" } }.click()
        // The chosen mode is stored by name.
        await { prefs.getString("theme_mode", null) == "DARK" }
    }

    @Test
    fun openWebOpensTheDevicesAddressOverHttpsWhenItsCertificateIsPinned() {
        // The device has a certPin, which is what makes the address open over https.
        runBlocking {
            (graph.databaseProvider.get() as HestiaDatabase).deviceDao.insert(Detector(name = "Cave", ipAddress = "127.0.2.4", switchId = 0,
                type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1, certPin = "pin"))
        }
        val view = show { SettingsScreen({}, {}, make(NotificationSettingsViewModel::class.java)) }
        await { "Ouvrir l'interface web" in ScreenTexts.of(view) }
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Ouvrir l'interface web" } }.click()
        // The started intent is read from the activity's shadow; no request reaches the device.
        val intent = shadowOf(activity!!.get()).nextStartedActivity
        assertEquals(listOf(android.content.Intent.ACTION_VIEW, "https://127.0.2.4"), listOf(intent.action, intent.dataString))
    }

    companion object {
        const val PLUG = "127.0.0.68"
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            // StandIns.devices returns only once the script has printed its line for PLUG.
            device = StandIns.devices(PLUG)
        }

        @AfterClass @JvmStatic
        fun stop() = device.destroy()
    }
}
