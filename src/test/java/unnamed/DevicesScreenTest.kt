package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import bravarel.hestia.HestiaApplication
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn

/** The home screen's tiles with the home view model and the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class DevicesScreenTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication
    private val graph = AndroidKeyStoreStandIn.install().let { app.a() as AppComponent }

    private var root: RootForTest? = null

    /** Runs the main looper (and a layout pass, which lazy lists compose their items in) until [ok] holds. */
    private fun await(ok: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            root?.measureAndLayoutForTest()
            if (ok()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    @Test
    fun aPlugTileShowsItsStateAndItsButtonSwitchesTheDevice() {
        val dao = (graph.databaseProvider.get() as HestiaDatabase).deviceDao
        runBlocking {
            dao.insert(Detector(name = "Salon", ipAddress = PLUG, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1))
        }
        val vm = SavedStateProvider(graph, null).create(RouteSwitcher::class.java, SavedStateHandle()) as RouteSwitcher
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val view = ComposeView(activity.get())
        view.setContent { HestiaTheme(ThemeMode.LIGHT) { DevicesScreen({}, {}, { _, _ -> }, {}, vm) } }
        activity.get().setContentView(view)
        activity.start().resume().visible()
        root = view.getChildAt(0) as RootForTest
        await { ScreenTexts.of(view).containsAll(listOf("Salon", "Éteint")) }

        // The plug's on / off button: the second clickable of the list (the first is its tile's surface).
        nodes(root!!.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null }[1]
            .config[SemanticsActions.OnClick].action!!()
        await { "Allumé" in ScreenTexts.of(view) }
    }

    companion object {
        const val PLUG = "127.0.0.68"
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            device = ProcessBuilder("python3", "stubs/device/device.py", PLUG).start()
            device.inputStream.bufferedReader().readLine()
        }

        @AfterClass @JvmStatic
        fun stop() = device.destroy()
    }
}
