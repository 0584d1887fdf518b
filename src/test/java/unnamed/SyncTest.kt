/*
 * Exercises sync, the notification worker and ntfy publishing end to end against two Python
 * scripts: a device server for two hosts and an ntfy server. Both scripts are started once for the
 * class. notifier and client come from the app's component, so the tests act on device rows,
 * settings and device scripts through the app's own code. work runs NotificationWorker inline and
 * returns every notification posted so far. script installs a script on a host and restarts it.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import bravarel.hestia.HestiaApplication
import bravarel.hestia.data.notifications.NotificationWorker
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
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

/** Sync, the local-notification worker and the ntfy client, from the app's start, against the device and ntfy stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication
    private val graph = AndroidKeyStoreStandIn.install().let { app.a() as AppComponent }
    private val notifier = graph.alarmNotifier()
    private val client = notifier.remoteClient

    private fun <T> ok(r: RpcResult<T>) = (r as RpcResult.Success).data
    /**
     * Direct executors and Dispatchers.Unconfined make doWork run on the calling thread. The
     * factory creates no workers, and the two update callbacks return futures that are never set.
     */
    private val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() },
        Dispatchers.Unconfined, WorkManagerTaskExecutor(Executor { it.run() }), object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
        { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })

    /** Runs the worker, its last run [ago] ms back when given; the notifications posted so far as (title, text). */
    private suspend fun work(ago: Long? = null): Set<Pair<String?, String?>> {
        // Stores notifications_last_run as now minus ago, so the worker finds its last run that
        // long back; for example, 300_000 means five minutes.
        ago?.let { notifier.settings.prefs.edit().putLong("notifications_last_run", System.currentTimeMillis() - it).apply() }
        NotificationWorker(app, params).doWork()
        // The shadow keeps every notification posted so far, so later calls include earlier ones;
        // the set drops duplicates.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT) }.toSet()
    }

    /**
     * Creates the script, uploads its code and restarts it. Only the id is returned; the results
     * of the other two calls are ignored.
     */
    private suspend fun script(host: String, name: String, code: String) = ok(client.createScript(host, name)).id.also {
        client.putCode(host, it, code)
        client.restart(host, it)
    }

    @Test
    fun aSavedDeviceWithARuleSyncsItsScriptsOnceTheWorkerNotifiesTheRuleAndTheTestReachesNtfy() = runBlocking {
        // Saved as the add form and the detail screen save them: the plug, a rule started a minute ago, a button timer.
        val d = notifier.dao.findById(notifier.addDevice("Salon", SYNCED, DeviceType.PLUG, DeviceInfo(null, listOf(0)), listOf(0), null, null))!!
        val start = LocalDateTime.now().minusMinutes(1)
        val end = start.plusHours(1)
        // The rule passed in is blank. The times, all seven days and today's date given alongside
        // it start the window one minute ago and end it an hour later.
        assertEquals(PlanningNoError, notifier.runExclusive(d, ScheduleRule(0, 0, 0, 0, emptySet<Int>(), null, null, null, null, null, null, true, null, 0),
            start.hour, start.minute, end.hour, end.minute, (0..6).toSet(), LocalDate.now(), null, null, null))
        assertTrue(notifier.setButtonTimer(d, 600, 5))
        notifier.settings.ntfyEnabled.value = true
        notifier.settings.ntfyTopic.value = "maison"

        notifier.startSync()
        // join waits for the sync started just above, so the device reads that follow see its
        // result.
        notifier.syncJob!!.join()
        // single() also asserts that sync left exactly one script on the host.
        val id = ok(client.listScripts(SYNCED)).scripts.single().id
        val code = ok<ScriptGetCodeResult>(client.call(SYNCED, "Script.GetCode", buildJsonObject { put("id", id); put("len", 99999) }, ScriptGetCodeResultSerializer)).data
        // The expected code comes from the same formatter, fed with the ntfy URL for topic maison
        // and the timer values 600 and 5.
        assertEquals(ButtonFormat.formatScript(listOf(ButtonFormat.ButtonChannel(0, 600, 5, "Salon", emptyList(), null)), "${EventBus.server}/maison",
            "Minuterie terminée", "Coupure : consommation sous le seuil", """[{"on":false,"cutAt":0}]"""), code)
        suspend fun rev() = ok(client.call(SYNCED, "Shelly.GetComponents", JsonObject(emptyMap()), JsonObject.serializer()))["cfg_rev"]
        val rev = rev()
        notifier.startSync()
        notifier.syncJob!!.join()
        // A second sync must leave cfg_rev unchanged when the device already matches.
        assertEquals(rev, rev())

        // With the last run five minutes back, the only thing reported is the start of the rule
        // that began a minute ago.
        assertEquals(setOf("Salon" to "Planning %02d:%02d – %02d:%02d démarré".format(start.hour, start.minute, end.hour, end.minute)), work(300_000))

        // Publishes the test message to topic maison-test on the ntfy script.
        RouteSwitcher(app, notifier, notifier.settings, notifier.logger, graph.eventBusProvider.get() as EventBus).notificationTestCoroutine("maison-test")
        // The /json endpoint gives one JSON object per line; blank lines are dropped before
        // counting.
        val lines = OkHttpClient().newCall(Request.Builder().url("${EventBus.server}/maison-test/json").build()).execute().body!!.string().lines().filter { it.isNotBlank() }
        val message = Json.parseToJsonElement(lines.last()).jsonObject
        assertEquals(listOf(6, "Coupure : consommation sous le seuil", "Hestia (test)"), listOf(lines.size, message["message"]!!.jsonPrimitive.content, message["title"]!!.jsonPrimitive.content))
    }

    @Test
    fun theWorkerTellsTimerEndsCutoffsAndPresenceStartsAsTheScriptsDo() = runBlocking {
        // Channel 0: its timer ends and a presence window opened a minute ago; channel 1: its timer ends on a cutoff.
        for (ch in 0..1) {
            notifier.dao.insert(Detector(name = "Voie $ch", ipAddress = TIMED, switchId = ch, type = DeviceType.PLUG, driver = DriverType.RPC, position = ch, createdAt = 1))
            // Both channels are switched on, with 1.0 passed as the last argument.
            client.setSwitch(TIMED, ch, true, 1.0)
        }
        // A first worker run with no ago set, followed by more than a second of real time before
        // the scripts are installed.
        work()
        Thread.sleep(1100)
        val button = { ch: Int -> ButtonFormat.ButtonChannel(ch, 1, 5, "Voie $ch", emptyList(), null) }
        script(TIMED, ButtonFormat.SCRIPT, ButtonFormat.formatScript(listOf(button(0), button(1)), null, "", "",
            """[{"on":false,"cutAt":0},{"on":false,"cutAt":${System.currentTimeMillis() / 1000}}]"""))
        val m = LocalDateTime.now().minusMinutes(1)
        // The start is m's minute of the day, so 14:05 gives 845; the day uses the same Sunday-0
        // numbering produced by % 7.
        val window = TimeWindow(listOf(m.dayOfWeek.value % 7), m.hour * 60 + m.minute, 1440)
        script(TIMED, PresenceFormat.SCRIPT, PresenceFormat.format(listOf(PresenceFormat.PresenceChannel(0, "Voie 0", listOf(window), true)), null, "", "", """[{"on":false}]"""))
        // Channel 1 also has a rule with a presence margin that started a minute ago: a presence window, not a planning.
        val end = m.plusHours(1)
        // Channel 1 gets a rule with a presence margin of 10, given both in the rule and as an
        // argument, so its start is reported as a presence start.
        assertEquals(PlanningNoError, notifier.runExclusive(notifier.dao.getAll().single { it.switchId == 1 }, ScheduleRule(0, 0, 0, 0, emptySet<Int>(), null, null, null, null, null, 10, true, null, 0),
            m.hour, m.minute, end.hour, end.minute, (0..6).toSet(), LocalDate.now(), null, 10, null))

        // Looking back three minutes, the worker must report exactly these four events: both timer
        // ends, channel 1's cutoff and both presence starts.
        assertEquals(setOf("Voie 0" to "Minuterie de 0 min terminée", "Voie 0" to "Simulation de présence démarrée", "Voie 1" to "Coupure : consommation sous le seuil",
            "Voie 1" to "Simulation de présence démarrée"), work(180_000))
    }

    companion object {
        const val SYNCED = "127.0.5.1"
        const val TIMED = "127.0.5.2"
        private lateinit var stands: List<Process>

        @BeforeClass @JvmStatic
        fun start() {
            stands = listOf(listOf("stubs/device/device.py", SYNCED, "$TIMED,channels=2"), listOf("stubs/ntfy/ntfy.py", "127.0.5.3", "8080"))
                .map { ProcessBuilder(listOf("python3") + it).start().apply { inputStream.bufferedReader().lineSequence().take(it.size - 2).toList() } }
            // Points the ntfy client, and the URL written into device scripts, at the ntfy script.
            EventBus.server = "http://127.0.5.3:8080"
        }

        @AfterClass @JvmStatic
        fun stop() = stands.forEach { it.destroy() }
    }
}
