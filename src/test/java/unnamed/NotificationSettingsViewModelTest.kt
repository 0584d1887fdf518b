package unnamed

import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import bravarel.hestia.HestiaApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication

    /** The unique periodic work's state once WorkManager's serial executor has it (null: none). */
    private fun periodic(expected: WorkInfo.State?): WorkInfo? {
        var info: WorkInfo? = null
        repeat(100) {
            info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("hestia_notifications").get().firstOrNull()
            if (info?.state == expected) return info
            Thread.sleep(50)
        }
        return info
    }

    @Test
    fun turningLocalNotificationsOnEnqueuesTheUniquePeriodicWorkAndOffCancelsIt() {
        AndroidKeyStoreStandIn.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "bravarel.hestia.androidx-startup")
        val g = app.a() as AppComponent
        val vm = NotificationSettingsViewModel(app, g.alarmNotifier(), g.dependencyHolderProvider.get() as DependencyHolder, g.prefsStoreProvider.get() as PrefsStore,
            g.loggerProvider.get() as AppLogger, g.eventBusProvider.get() as EventBus, g.repositoryProvider.get() as Repository, g.viewModelArgsProvider.get() as ViewModelArgs)

        vm.setNotificationsEnabled("test", true)
        assertEquals(true, vm.quietHoursSetting.state.value)
        assertEquals(15 * 60_000L, periodic(WorkInfo.State.ENQUEUED)!!.periodicityInfo!!.repeatIntervalMillis)

        vm.setNotificationsEnabled(null, false)
        assertEquals(WorkInfo.State.CANCELLED, periodic(WorkInfo.State.CANCELLED)!!.state)
        assertEquals(false, app.getSharedPreferences("hestia_prefs", 0).getBoolean("notifications_enabled", true))
    }
}
