/*
 * Builds the home view model (RouteSwitcher) and the notification settings view model through
 * SavedStateProvider from the application's graph, then drives them against simulated devices.
 * Each device is a row inserted with deviceDao. StandIns.devices processes answer at some of the
 * addresses: one at PLUG serves the whole class, and others are started per test. A python cloud
 * stub serves the cloud case. The tests collect uiState on the main dispatcher and poll the main
 * looper with await until the expected tile state appears.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import bravarel.hestia.HestiaApplication
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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

/** The home and settings view models as the app's view-model factory makes them from its graph. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication
    /**
     * The in-memory provider is registered under "AndroidKeyStore" before the graph is read, and
     * it replaces any provider left by an earlier test.
     */
    private val graph = AndroidKeyStoreStandIn.install().let { app.a() as AppComponent }
    private fun <T> make(c: Class<T>) = c.cast(SavedStateProvider(graph, null).create(c, SavedStateHandle()))!!

    /** Runs the main looper until [ok] holds. */
    private fun await(ok: () -> Boolean) {
        // The loop runs at most 300 rounds with 20 ms of sleep each, about 6 s, before it fails.
        // idle runs only main-looper tasks, so the sleep gives work on other threads time to post
        // its results.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ok()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun homeStateShowsTheDeviceStatusAndARequestedToggleSwitchesIt() {
        val dao = (graph.databaseProvider.get() as HestiaDatabase).deviceDao
        runBlocking { dao.insert(Detector(name = "Salon", ipAddress = PLUG, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1)) }
        val vm = make(RouteSwitcher::class.java)
        var state: RoutesUiState? = null
        val screen = CoroutineScope(Dispatchers.Main)
        // Collecting on Dispatchers.Main delivers each new state through the main looper that
        // await keeps idling.
        screen.launch { vm.uiState.collect { state = it } }
        // This is null until there is exactly one tile whose sample carries a switch status, so
        // await keeps polling until then.
        fun output() = ((state?.items?.singleOrNull()?.sample as? StatusSample)?.status as? SwitchStatusResult)?.output

        await { output() == false }
        vm.requestToggle(state!!.items[0].route, true)
        await { output() == true }
        screen.cancel()
    }

    /** The single tile as the home view model shows it, collected until [ok] holds for it. */
    private fun awaitTile(vm: RouteSwitcher, ok: (TileModel) -> Boolean): RouteItem {
        var state: RoutesUiState? = null
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { vm.uiState.collect { state = it } }
        try {
            await { state?.items?.singleOrNull()?.toTileModel()?.let(ok) == true }
        } finally {
            screen.cancel()
        }
        return state!!.items[0]
    }

    private fun insert(device: Detector) = runBlocking { (graph.databaseProvider.get() as HestiaDatabase).deviceDao.insert(device) }
    private fun plug(ip: String, cloudId: String? = null) =
        Detector(name = "Loin", ipAddress = ip, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1, cloudId = cloudId)

    @Test
    fun aDeviceTheNetworkDoesNotReachShowsOffline() {
        insert(plug("127.0.2.1"))
        awaitTile(make(RouteSwitcher::class.java)) { it.deviceState is DeviceStateOffline }
    }

    @Test
    fun aDeviceReachedOnlyThroughTheCloudShowsItsCloudStateAndSwitchesThroughIt() {
        val cloud = ProcessBuilder("python3", "stubs/cloud/cloud.py", "127.0.2.60", "0", "key1", "abc").start()
        try {
            // The cloud stub's first output line is "ready " followed by the address used as the
            // server.
            val server = cloud.inputStream.bufferedReader().readLine().substringAfter("ready ")
            (graph.prefsStoreProvider.get() as PrefsStore).setCloudCredentials("key1", server)
            insert(plug("127.0.2.2", cloudId = "abc"))
            val vm = make(RouteSwitcher::class.java)
            val item = awaitTile(vm) { it.deviceState == DeviceStateOnline(false, null, 0.0, viaCloud = true) }
            vm.requestToggle(item.route, true)
            awaitTile(vm) { it.deviceState == DeviceStateOnline(true, null, 12.5, viaCloud = true) }
            // Asks the cloud stub directly, which shows that the toggle reached the server and not
            // only the tile.
            assertEquals(true, runBlocking { (graph.repositoryProvider.get() as Repository).fetchState(server, "key1", "abc", 0)!!.output })
        } finally {
            cloud.destroy()
        }
    }

    @Test
    fun aTileShowsTheDaysPlanningFromTheDeviceAndItsSuspensionForToday() {
        val device = StandIns.devices("127.0.2.3")
        try {
            val notifier = graph.alarmNotifierProvider.get() as AlarmNotifier
            // insert returns the new row id, and the copy carries it so the notifier and the
            // settings refer to this plug's row.
            val plug = plug("127.0.2.3").copy(id = insert(plug("127.0.2.3")))
            val days = (0..6).toSet()
            // Writes an every-day 00:00–00:01 rule with value 3 through the notifier, which must
            // report PlanningNoError. The tile later shows this rule as ScheduleSlot(0, 0, 0, 1,
            // 3).
            assertEquals(PlanningNoError, runBlocking { notifier.runExclusive(plug, ScheduleRule(0, 0, 0, 1, days, null, null, null, null, 3, null, true, null, 0),
                0, 0, 0, 1, days, java.time.LocalDate.now(), 3, null, null) })
            notifier.settings.setPlanningDisabled(plug.id)
            val tile = awaitTile(make(RouteSwitcher::class.java)) { it.schedules.isNotEmpty() }.toTileModel()
            // setPlanningDisabled for this plug shows as planningSkipped true, while presence
            // stays unskipped.
            assertEquals(listOf(listOf(ScheduleSlot(0, 0, 0, 1, 3)), true, false), listOf(tile.schedules, tile.planningSkipped, tile.presenceSkipped))
        } finally {
            device.destroy()
        }
    }

    /** The unique periodic work's state once WorkManager's serial executor has it. */
    private fun periodic(expected: WorkInfo.State): WorkInfo {
        var info: WorkInfo? = null
        // Polls instead of reading once because the unique work "hestia_notifications" may not
        // have reached the expected state yet. get() blocks on the returned future.
        await { info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("hestia_notifications").get().firstOrNull(); info?.state == expected }
        return info!!
    }

    @Test
    fun turningLocalNotificationsOnEnqueuesTheUniquePeriodicWorkAndOffCancelsIt() {
        // Starts the androidx.startup provider so WorkManager is initialised before getInstance is
        // called.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "bravarel.hestia.androidx-startup")
        val vm = make(NotificationSettingsViewModel::class.java)

        vm.setNotificationsEnabled("test", true)
        assertEquals(true, vm.quietHoursSetting.state.value)
        assertEquals(15 * 60_000L, periodic(WorkInfo.State.ENQUEUED).periodicityInfo!!.repeatIntervalMillis)

        vm.setNotificationsEnabled(null, false)
        periodic(WorkInfo.State.CANCELLED)
        // The default passed is true, so this assertion holds only if false was actually stored
        // under notifications_enabled in hestia_prefs.
        assertEquals(false, app.getSharedPreferences("hestia_prefs", 0).getBoolean("notifications_enabled", true))
    }

    companion object {
        const val PLUG = "127.0.0.65"
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            device = StandIns.devices(PLUG)
        }

        @AfterClass @JvmStatic
        fun stop() {
            device.destroy()
        }
    }
}
