/*
 * Builds ActionHolder over a device row inserted for one address and checks planning rules and
 * presets against a device process serving three addresses. A saved rule becomes two schedule jobs
 * on the device, one at the start time and one at the end time. An overlapping rule gives a
 * PlanningConflict. A paused rule leaves the device but stays in the database until it is resumed.
 * Results are read by polling view model flows, the device's schedule list and the device table.
 * The plain Application class is used, so HestiaApplication is not created.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import bravarel.hestia.data.local.HestiaDatabase
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn

/** The device detail view model against the device stand-in (stubs/device/device.py). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlanningTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = MixedLibAdapters.databaseBuilder(context, HestiaDatabase::class.java, "hestia.db").b() as HestiaDatabase
    private val logger = AppLogger(db.diagnosticLogDao)
    private val client = RpcClient(OkHttpClient(), Json, logger, Clock())
    private val notifier = AndroidKeyStoreStandIn.install().let {
        AlarmNotifier(db.deviceDao, db.pausedPlanningDao, client, Repository(OkHttpClient(), Json, logger), PrefsStore(context), logger, context,
            CoroutineScope(Dispatchers.IO), Clock())
    }

    /**
     * Inserts a fresh device row for the host and passes its id to ActionHolder as the deviceId
     * saved-state entry.
     */
    private fun model(host: String): ActionHolder {
        val id = runBlocking { db.deviceDao.insert(Detector(name = "Salon", ipAddress = host, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1)) }
        return ActionHolder(notifier, SavedStateHandle(mapOf("deviceId" to id)))
    }

    /**
     * Idles the main looper and polls up to 500 times, 20 ms apart, for about 10 s.
     */
    private fun <T : Any> await(pick: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            pick()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Only the start hour, end hour and days vary. The start minute is 0 and the end minute is 30,
     * so save(8, 9, ...) means 8:00 to 9:30, starting today.
     */
    private fun ActionHolder.save(sh: Int, eh: Int, days: Set<Int>) = saveRule(null, sh, 0, eh, 30, days, LocalDate.now(), null, null, null)

    @Test
    fun aSavedRuleReachesTheDeviceAsTwoJobs() {
        val vm = model(SAVE)
        vm.save(8, 9, setOf(1, 3))
        // PlanningNoError is the value planningError takes on success.
        assertEquals(PlanningNoError, await { vm.planningError.value })
        val jobs = runBlocking { (client.listSchedules(SAVE) as RpcResult.Success).data.jobs }
        // Each timespec reads second, minute, hour, then the day list. 0 0 8 * * 1,3 fires at 8:00
        // and 0 30 9 * * 1,3 at 9:30, on days 1 and 3.
        assertEquals(listOf("0 0 8 * * 1,3", "0 30 9 * * 1,3"), jobs.map { it.timespec })
        // The rule list then holds exactly this rule. Minutes print without padding, as in 8:0.
        assertEquals("8:0-9:30 [1, 3]", await { vm.rules.value.singleOrNull() }.run { "$startHour:$startMinute-$endHour:$endMinute $days" })
    }

    @Test
    fun anOverlappingRuleIsAConflict() {
        val vm = model(CONFLICT)
        vm.save(8, 10, setOf(2))
        // The outcome of the first save is awaited before the second rule is saved.
        await { vm.planningError.value }
        vm.upgradeFlow.value = null
        vm.save(9, 11, setOf(2, 4))
        // 9:00 to 11:30 on days 2 and 4 overlaps 8:00 to 10:30 on day 2. The conflict carries the
        // existing rule, whose start hour is 8.
        assertEquals(8, (await { vm.planningError.value } as PlanningConflict).rule.startHour)
    }

    @Test
    fun aPausedRuleIsKeptInTheDatabaseAndResumedOnTheDevice() {
        val vm = model(PAUSE)
        vm.save(20, 22, setOf(5))
        vm.pauseRule(await { vm.rules.value.singleOrNull() })
        val paused = await { vm.pausedRules.value.singleOrNull() }
        // The paused copy keeps the start hour and stores the days as the string 5.
        assertEquals(listOf(20, "5"), listOf(paused.startHour, paused.days))
        // While the rule is paused, the device holds no schedule jobs.
        assertEquals(0, runBlocking { (client.listSchedules(PAUSE) as RpcResult.Success).data.jobs.size })
        vm.resumeRule(paused)
        // takeIf turns false into null, so await keeps polling until the paused list is empty.
        await { vm.pausedRules.value.isEmpty().takeIf { it } }
        assertEquals(20, await { vm.rules.value.singleOrNull() }.startHour)
    }

    @Test
    fun aPresetSavedThroughConfigUpdateLandsInItsColumns() {
        val vm = model(SAVE)
        // Slot 2 gets the name Sieste, 1800 seconds and 15.
        vm.savePreset(2, "Sieste", 1800, 15)
        // Polls until preset2Name is set.
        val d = await { runBlocking { db.deviceDao.findById(vm.detectorId) }?.takeIf { it.preset2Name != null } }
        // The first preset's presetName stays null, so the preset went only to the preset2
        // columns, with preset2Unlimited false.
        assertEquals(listOf("Sieste", 1800, 15, false, null), listOf(d.preset2Name, d.preset2DurationSeconds, d.preset2ThresholdW, d.preset2Unlimited, d.presetName))
    }

    companion object {
        const val SAVE = "127.0.0.71"
        const val CONFLICT = "127.0.0.72"
        const val PAUSE = "127.0.0.73"
        private lateinit var device: Process

        @BeforeClass @JvmStatic
        fun start() {
            // All three addresses are served with default options.
            device = StandIns.devices(SAVE, CONFLICT, PAUSE)
        }

        @AfterClass @JvmStatic
        fun stop() {
            device.destroy()
        }
    }
}
