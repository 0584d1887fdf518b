/*
 * Composes AddDeviceScreen inside a MainActivity and passes DeviceType.PLUG and then the PLUG
 * address to the screen's view model through CallbackDispatcher cases 5 and 6. A device process
 * started once for the class answers at that address. The test then clicks the save control, which
 * it finds through the Compose semantics tree. It passes when the screen's close callback runs and
 * the device table holds one row named Cuisine at that address. The helpers poll the main looper,
 * find the Compose root inside the view hierarchy and search semantics nodes by their text.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import bravarel.hestia.MainActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import bravarel.hestia.HestiaApplication
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn

/** The add screen (AddDeviceContent variant 0) against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceScreenTest {
    /**
     * Each round advances the paused main looper by 50 ms of looper time and then sleeps 20 ms of
     * real time, so work off the main thread can finish. 400 rounds give up after about 8 s of
     * real time and 20 s of looper time.
     */
    private fun await(ok: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (ok()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Searches the view tree depth first for the first view that is a RootForTest, which is the
     * Compose host view. It returns null when there is none, and the !! in the test turns that
     * into a failure.
     */
    private fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    /**
     * Collects the text of this node and of all its unmerged descendants, parent first.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
    /**
     * Checks this node before its children, so a clickable ancestor whose descendants hold the
     * label is returned rather than the text node inside it.
     */
    private fun SemanticsNode.clickable(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null && text in texts()) this else children.firstNotNullOfOrNull { it.clickable(text) }

    @Test
    fun theAddFormSavesAStandInDeviceThroughItsSaveButton() {
        // AndroidKeyStoreStandIn.install() runs before the AppComponent is taken from the
        // application. The same graph's databaseProvider is read at the end to see what the screen
        // saved.
        val graph = AndroidKeyStoreStandIn.install().let { (RuntimeEnvironment.getApplication() as HestiaApplication).a() as AppComponent }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var closed = false
        activity.setContent { AddDeviceScreen({ closed = true }) }
        // Waits for the first composition to show Prise before the view model is fetched.
        await { ScreenTexts.of(activity.window.decorView).contains("Prise") }
        // Takes DeviceSetupViewModel from the activity's ViewModelProvider; the later wait for the
        // found name shows that these calls reach the composed screen.
        val vm = ViewModelProvider(activity)[DeviceSetupViewModel::class.java]
        CallbackDispatcher(5, vm).l(DeviceType.PLUG)
        CallbackDispatcher(6, vm).l(PLUG)
        // The device was started with name=Cuisine, so this text appears only after the lookup at
        // the address has reached it.
        await { ScreenTexts.of(activity.window.decorView).contains("Appareil trouvé : Cuisine") }

        // Finds the clickable node holding Enregistrer in the unmerged tree and invokes its
        // OnClick action directly instead of sending a touch.
        root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.clickable("Enregistrer")!!.config[SemanticsActions.OnClick].action!!()
        await { closed }
        val dao = (graph.databaseProvider.get() as HestiaDatabase).deviceDao
        // Filters by address so that only the row saved here counts, and the result must be
        // exactly one name, Cuisine.
        assertEquals(listOf("Cuisine"), runBlocking { dao.getAll() }.filter { it.ipAddress == PLUG }.map { it.name })
    }

    companion object {
        /**
         * The address the device process listens on, which is also the address given to the
         * screen.
         */
        const val PLUG = "127.0.0.71"
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            // A single device process serves the whole class and is configured with the name the
            // test expects later.
            device = StandIns.devices("$PLUG,name=Cuisine")
        }

        @AfterClass @JvmStatic
        fun stop() {
            device.destroy()
        }
    }
}
