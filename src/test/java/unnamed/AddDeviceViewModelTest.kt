/*
 * Builds an AddDeviceViewModel by hand on top of a Room database, an RpcClient and an
 * AlarmNotifier, and checks each outcome of the add flow against a Python device process serving
 * five configured addresses. Each test puts an address and a name into the form and may run
 * fetchDeviceInfo first. It then calls submit and polls stateFlow until the field it cares about
 * is set. Saved rows are read back from deviceDao, and reachedAgain checks that a fresh RPC call
 * still succeeds with what was saved. The process is started once per class, and its fifth output
 * line carries the certificate pin.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import bravarel.hestia.R
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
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

/** The add-device view model against the device stand-in (stubs/device/device.py). */
@RunWith(RobolectricTestRunner::class)
class AddDeviceViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Opens the database that the view model saves into and that saved() reads.
     */
    private val db = MixedLibAdapters.databaseBuilder(context, HestiaDatabase::class.java, "hestia.db").b() as HestiaDatabase
    private val logger = AppLogger(db.diagnosticLogDao)
    private val client = RpcClient(OkHttpClient(), Json, logger, Clock())
    /**
     * AndroidKeyStoreStandIn.install() runs before the notifier is built, because the notifier
     * receives a new PrefsStore.
     */
    private val notifier = AndroidKeyStoreStandIn.install().let {
        AlarmNotifier(db.deviceDao, db.pausedPlanningDao, client, Repository(OkHttpClient(), Json, logger), PrefsStore(context), logger, context,
            CoroutineScope(kotlinx.coroutines.Dispatchers.IO), Clock())
    }

    /** The form with an address typed in (the address field's handler is CallbackDispatcher case 6). */
    private fun form(host: String, name: String = "") = AddDeviceViewModel(notifier, context, SavedStateHandle()).apply {
        // Writes host straight into the state, so no form handler runs for the address.
        stateFlow.update { it.copy(host = host) }
        setName(name)
    }

    /** Runs the main looper until [pick] gives a value. */
    private fun <T : Any> AddDeviceViewModel.await(pick: (AddDeviceUiState) -> T?): T {
        // Idles the main looper and checks the picked field up to 500 times, 20 ms apart, for
        // about 10 s. On timeout the whole state goes into the error so that the missing field can
        // be seen.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            pick(stateFlow.value)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError(stateFlow.value.toString())
    }

    /**
     * single() fails unless exactly one device row exists, so each test that uses it expects
     * exactly one save.
     */
    private fun saved() = runBlocking { db.deviceDao.getAll() }.single()
    /**
     * Calls notifier.forgetDevice(host) and then asks the device for the status of switch 0. The
     * result must be RpcResult.Success.
     */
    private fun reachedAgain(host: String) = notifier.forgetDevice(host).let { runBlocking { client.switchStatus(host, 0) } is RpcResult.Success }

    @Test
    fun plugIsFoundNamedAndSaved() {
        val vm = form(PLUG)
        // fetchDeviceInfo is a companion function that takes the view model. Here it fills
        // foundName from the device, which reports Salon.
        runBlocking { AddDeviceViewModel.fetchDeviceInfo(vm, PLUG) }
        assertEquals("Salon", vm.stateFlow.value.foundName)
        vm.onNameChange("Lampe")
        vm.submit()
        // The typed name Lampe becomes the row's name. The device's own name Salon is kept as
        // deviceName and is what confirmedName reports.
        assertEquals("Salon", vm.await { it.confirmedName })
        assertEquals(listOf("Lampe", PLUG, "Salon", 0, "plug-" + PLUG.substringAfterLast(".")), saved().run { listOf(name, ipAddress, deviceName, switchId, cloudId) })
    }

    @Test
    fun passwordIsAskedForThenSavedWithTheDevice() {
        val vm = form(LOCKED, "Bureau")
        runBlocking { AddDeviceViewModel.fetchDeviceInfo(vm, LOCKED) }
        // LOCKED was started with password=secret, so the lookup ends by requiring a password.
        assertTrue(vm.stateFlow.value.passwordRequired)
        vm.onPasswordChange("secret")
        vm.submit()
        vm.await { it.confirmedName }
        assertTrue(reachedAgain(LOCKED))
    }

    @Test
    fun httpsOnlyDeviceIsSavedWithItsPinAndReachedOverHttps() {
        val vm = form(TLS, "Garage")
        runBlocking { AddDeviceViewModel.fetchDeviceInfo(vm, TLS) }
        // pendingCertificate carries the pin the HTTPS-only device presented. It must equal the
        // pin read from the process output.
        assertEquals(pin, vm.stateFlow.value.pendingCertificate!!.pin)
        // SessionSyncContinuation is called with ValueRequest(pin) before submit, and the saved
        // row's certPin must then match that pin.
        runBlocking { SessionSyncContinuation(vm, ValueRequest(pin)) }
        vm.submit()
        vm.await { it.confirmedName }
        assertEquals(pin, saved().certPin)
        assertTrue(reachedAgain(TLS))
    }

    @Test
    fun emptyNameAndInvalidAddressEachGiveTheirMessage() {
        // 999 is outside the 0 to 255 octet range and the name is empty. The state is read right
        // after submit without waiting, so both field errors are already set.
        val state = form("999.1.2.3").apply { submit() }.stateFlow.value
        assertEquals(R.string.error_name_required to R.string.error_ip_invalid, state.nameError!!.resId to state.hostError!!.resId)
    }

    @Test
    fun unreachableAddressGivesItsMessage() {
        assertEquals(R.string.error_unreachable, form("127.0.0.69", "Cave").apply { submit() }.await { it.status }.resId)
    }

    @Test
    fun sameDeviceTwiceGivesErrorDeviceExists() {
        // The first add must finish with a confirmed name before a second form with the same
        // address and name is submitted.
        form(PLUG, "Lampe").apply { submit() }.await { it.confirmedName }
        assertEquals(R.string.error_device_exists, form(PLUG, "Lampe").apply { submit() }.await { it.status }.resId)
    }

    @Test
    fun channelsConfirmedAfterTheAddressChangedAreSavedWithTheDeviceAtTheNewAddress() {
        // DUO has two channels, so submit stops at channelSelection instead of saving.
        val vm = form(DUO, "Lampe").apply { submit() }
        vm.await { it.channelSelection }
        // The host is changed after the draft was built. The saved row is SOLO's, with deviceName
        // Solo and cloudId plug-63, not the draft's DUO details.
        vm.stateFlow.update { it.copy(host = SOLO) }
        runBlocking { vm.addDevice(vm.stateFlow.value.deviceDraft!!.channels) }
        assertEquals(listOf("Solo" to "plug-63"), runBlocking { db.deviceDao.getAll() }.map { it.deviceName to it.cloudId })
    }

    companion object {
        /**
         * Each constant is one address served by the device process. The options after each
         * address in start() set what that address reports.
         */
        const val SOLO = "127.0.0.63"
        const val DUO = "127.0.0.64"
        const val PLUG = "127.0.0.65"
        const val LOCKED = "127.0.0.66"
        const val TLS = "127.0.0.67"
        private lateinit var device: Process
        private lateinit var pin: String

        @BeforeClass @JvmStatic
        fun start() {
            // Each argument is an address followed by its options: a name, a password, a channel
            // count or https=1.
            device = ProcessBuilder("python3", "stubs/device/device.py", "$PLUG,name=Salon", "$LOCKED,password=secret", "$SOLO,name=Solo", "$DUO,name=Duo,channels=2", "$TLS,https=1").start()
            val out = device.inputStream.bufferedReader()
            // Reads five output lines and keeps the text after pin= on the last one; readLine
            // blocks until each line arrives.
            pin = List(5) { out.readLine() }.last().substringAfter("pin=")
        }

        @AfterClass @JvmStatic
        fun stop() {
            device.destroy()
        }
    }
}
