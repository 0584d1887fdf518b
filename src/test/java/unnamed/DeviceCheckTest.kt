/*
 * Inserts three devices into the application's own database, creates the RouteSwitcher view model
 * through SavedStateProvider, starts the check with RefreshAction(vm, 1) and waits for checkJob to
 * complete. The device process serves a plug and a smoke detector in alarm, and nothing serves the
 * third address. So the results show one unreachable device, one flagged smoke detector and an
 * active alert. The test then waits for the reachable plug's tile status and for a WARN line about
 * the unreachable device in the diagnostic log.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import bravarel.hestia.HestiaApplication
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn

/** The pull to refresh of the home screen runs the device check (MutationCoroutine case 3) against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceCheckTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication
    private val graph = AndroidKeyStoreStandIn.install().let { app.a() as AppComponent }

    /**
     * Idles the main looper and polls up to 400 times, 20 ms apart, for about 8 s of real time.
     */
    private fun await(ok: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ok()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun refreshChecksEachDeviceReportsTheUnreachableOneAndRaisesTheSmokeAlarm() {
        val dao = (graph.databaseProvider.get() as HestiaDatabase).deviceDao
        fun row(name: String, host: String, type: DeviceType, position: Int) =
            Detector(name = name, ipAddress = host, switchId = 0, type = type, driver = DriverType.RPC, position = position, createdAt = 1)
        // insert returns each new row id. The ids are destructured in list order and used as keys
        // in the expected maps.
        val (plug, offline, smoke) = runBlocking {
            listOf(row("Salon", PLUG, DeviceType.PLUG, 0), row("Garage", OFFLINE, DeviceType.PLUG, 1), row("Couloir", SMOKE, DeviceType.SMOKE_DETECTOR, 2))
                .map { dao.insert(it) }
        }
        val vm = SavedStateProvider(graph, null).create(RouteSwitcher::class.java, SavedStateHandle()) as RouteSwitcher

        RefreshAction(vm, 1).invoke()
        await { vm.checkJob?.isCompleted == true }

        // true marks the device that failed the check. Only OFFLINE, where nothing listens, is
        // true.
        assertEquals(mapOf(plug to false, offline to true, smoke to false), vm.checkResults.value)
        assertEquals("Garage @ $OFFLINE#0", vm.descriptions.value[offline])
        // Only the detector started with alarm=1 is flagged, and the repository's alert is then
        // active.
        assertEquals(setOf(smoke), vm.flaggedIds.value)
        assertTrue(vm.repository.alerts.active.value)
        // The reachable plug's tile is refreshed from the device; the unreachable one is reported in the diagnostic log.
        await { (vm.pingMap.value[plug] as? StatusSample)?.status is SwitchStatusResult }
        await {
            // The log flow is polled rather than read once, so a line written after checkJob
            // completed is still found.
            runBlocking { vm.logger.dao.observeAll().first() }.any { it.level == "WARN" && it.message.startsWith("Vérification : Garage @ $OFFLINE#0 injoignable") }
        }
    }

    companion object {
        const val PLUG = "127.0.1.2"
        const val SMOKE = "127.0.1.3"
        const val OFFLINE = "127.0.1.9"
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            // PLUG gets the default options and SMOKE is a smoke detector with alarm=1. OFFLINE is
            // left out so that it stays unreachable.
            device = StandIns.devices(PLUG, "$SMOKE,kind=smoke,alarm=1")
        }

        @AfterClass @JvmStatic
        fun stop() {
            device.destroy()
        }
    }
}
