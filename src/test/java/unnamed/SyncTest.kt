package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import bravarel.hestia.data.local.HestiaDatabase
import bravarel.hestia.data.notifications.NotificationWorker
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn

/** Sync, the local-notification worker and the ntfy client against the device and ntfy stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SyncTest.App::class)
class SyncTest {
    /** The app as the worker reaches it: a component holder handing out the notifier. */
    class App : Application(), zw0, NotificationWorker.Entry {
        lateinit var notifier: AlarmNotifier
        override fun a() = this
        override fun alarmNotifier() = notifier
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val db = ju0.k(app, HestiaDatabase::class.java, "hestia.db").b() as HestiaDatabase
    private val logger = AppLogger(db.diagnosticLogDao)
    private val client = RpcClient(OkHttpClient(), Json, logger, Clock())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notifier = run {
        AndroidKeyStoreStandIn.install()
        AlarmNotifier(db.deviceDao, db.pausedPlanningDao, client, Repository(OkHttpClient(), Json, logger), PrefsStore(app), logger, app, scope, Clock())
    }.also { app.notifier = it }

    private fun plug(host: String) = Detector(name = "Salon", ipAddress = host, switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1)
    private fun <T> ok(r: RpcResult<T>) = (r as RpcResult.Success).data

    @After
    fun stopScope() = scope.cancel()

    @Test
    fun syncRealignsTheButtonScriptOncePerNtfyGeneration() = runBlocking {
        db.deviceDao.insert(plug(SYNCED).copy(notifyMask = 1 shl ChannelEvent.TIMER_END.ordinal))
        val id = ok(client.createScript(SYNCED, ButtonFormat.SCRIPT)).id
        val channel = ButtonFormat.ButtonChannel(0, 600, 5, "Salon", listOf(TimeWindow(listOf(1, 2), 540, 600)), null)
        val state = """[{"on":false,"cutAt":0}]"""
        client.putCode(SYNCED, id, ButtonFormat.formatScript(listOf(channel), null, "", "", state))
        client.restart(SYNCED, id)
        notifier.settings.ntfyEnabled.value = true
        notifier.settings.ntfyTopic.value = "maison"

        notifier.startSync()
        notifier.syncJob!!.join()
        val code = ok<ScriptGetCodeResult>(client.call(SYNCED, "Script.GetCode", buildJsonObject { put("id", id); put("len", 99999) }, ScriptGetCodeResultSerializer)).data
        val expected = ButtonFormat.formatScript(listOf(channel.copy(cutoff = false)), "${EventBus.server}/maison", "Minuterie terminée",
            "Coupure : consommation sous le seuil", state)
        assertEquals(expected, code)
        val script = ok(client.listScripts(SYNCED)).scripts[0]
        assertTrue(script.enable && script.running)

        suspend fun rev() = ok(client.call(SYNCED, "Shelly.GetComponents", JsonObject(emptyMap()), JsonObject.serializer()))["cfg_rev"]
        val rev = rev()
        notifier.startSync()
        notifier.syncJob!!.join()
        assertEquals(rev, rev())
    }

    @Test
    fun aTimerEndSeenInTheDeviceStateGivesOneNotification() = runBlocking {
        db.deviceDao.insert(plug(TIMED))
        client.setSwitch(TIMED, 0, true, 1.0)
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() },
            Dispatchers.Unconfined, WorkManagerTaskExecutor(Executor { it.run() }), object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        NotificationWorker(app, params).doWork()
        Thread.sleep(1100)
        repeat(2) { NotificationWorker(app, params).doWork() }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Minuterie terminée"), posted.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }

    @Test
    fun theTestNotificationsReachTheNtfyTopic() = runBlocking {
        RouteSwitcher(app, notifier, notifier.settings, logger, EventBus(OkHttpClient())).notificationTestCoroutine("maison-test")
        val lines = OkHttpClient().newCall(Request.Builder().url("${EventBus.server}/maison-test/json").build()).execute().body!!.string().lines().filter { it.isNotBlank() }
        val message = Json.parseToJsonElement(lines.last()).jsonObject
        assertEquals(listOf(6, "Coupure : consommation sous le seuil", "Hestia (test)"), listOf(lines.size, message["message"]!!.jsonPrimitive.content, message["title"]!!.jsonPrimitive.content))
    }

    companion object {
        const val SYNCED = "127.0.0.61"
        const val TIMED = "127.0.0.62"
        private lateinit var stands: List<Process>

        @BeforeClass @JvmStatic
        fun start() {
            stands = listOf(listOf("stubs/device/device.py", SYNCED, TIMED), listOf("stubs/ntfy/ntfy.py", "127.0.0.63", "8080"))
                .map { ProcessBuilder(listOf("python3") + it).start().apply { inputStream.bufferedReader().lineSequence().take(it.size - 2).toList() } }
            EventBus.server = "http://127.0.0.63:8080"
        }

        @AfterClass @JvmStatic
        fun stop() = stands.forEach { it.destroy() }
    }
}
