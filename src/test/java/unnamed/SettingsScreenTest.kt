/*
 * Runs the settings screen in a Robolectric activity and works it as a user would, across every
 * window so that dialogs are included. Nodes come from ScreenTexts.roots in depth-first order.
 * click and type recompute their matches on every try and wait until the wanted index exists,
 * since dialogs and rows appear only after the looper runs. One long test covers local
 * notifications, the cloud account dialog and the device rows in that order, each step starting
 * from the state the previous one left.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import bravarel.hestia.HestiaApplication
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn

/** The settings screen's controls that no other test drives, clicked and typed into as a user does (dialogs are windows of their own). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as HestiaApplication
    private val graph = AndroidKeyStoreStandIn.install().let { app.a() as AppComponent }

    private fun roots() = ScreenTexts.roots()
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    private fun all() = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    /**
     * Matches exactly against any Text or ContentDescription of the node or a descendant, so an
     * icon button matches by its description.
     */
    private fun SemanticsNode.shows(t: String) = nodes(this).any { n -> (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(t) }
    private fun await(ok: () -> Boolean) {
        repeat(400) {
            // idle() runs tasks that are already due without moving the clock; the wait gives up
            // after 400 rounds with a 20 ms real sleep each.
            shadowOf(Looper.getMainLooper()).idle()
            // Every root is laid out, dialogs included, so that lazy content gets composed.
            roots().forEach { it.measureAndLayoutForTest() }
            if (ok()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
    /** Clicks the [i]th clickable showing [t] (a text or an icon's description), or with [role]. */
    private fun click(t: String?, i: Int = 0, role: Role? = null) {
        // Rebuilt on each call because the trees change between waits; a null t or a null role
        // drops that filter.
        val hits = { all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && (t == null || it.shows(t)) && (role == null || it.config.getOrNull(SemanticsProperties.Role) == role) } }
        await { hits().size > i }
        // Ancestors come before descendants, so the index counts outer clickables first.
        hits()[i].config[SemanticsActions.OnClick].action!!()
    }
    private fun type(i: Int, t: String) {
        // Text fields are the nodes that have SetText, taken across windows in root order; the
        // action replaces the field's whole text.
        val fields = { all().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        await { fields().size > i }
        fields()[i].config[SemanticsActions.SetText].action!!(AnnotatedString(t))
    }

    @Test
    fun localNotificationsAskForThePermissionTheCloudDialogChecksTheServerAndTheDeviceRowsEditRenameMoveAndDelete() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "bravarel.hestia.androidx-startup")
        val dao = (graph.databaseProvider.get() as HestiaDatabase).deviceDao
        runBlocking {
            for ((i, ip) in listOf("127.0.7.1", "127.0.7.1", "127.0.7.2").withIndex())
                dao.insert(Detector(name = "D$i", ipAddress = ip, switchId = i, type = DeviceType.PLUG, driver = DriverType.RPC, position = i, createdAt = 1))
        }
        val prefs = app.getSharedPreferences("hestia_prefs", 0)
        val vm = SavedStateProvider(graph, null).create(NotificationSettingsViewModel::class.java, SavedStateHandle()) as NotificationSettingsViewModel
        // Collects the ids that the screen's edit callback receives.
        val edited = mutableListOf<Long>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        activity.get().setContentView(ComposeView(activity.get()).apply { setContent { HestiaTheme(ThemeMode.LIGHT) { SettingsScreen({}, { edited += it }, vm) } } })
        activity.start().resume().visible()
        try {
            // Local notifications: POST_NOTIFICATIONS is asked for; once granted the periodic work is enqueued.
            click(null, role = Role.Switch)
            await { shadowOf(activity.get()).lastRequestedPermission != null }
            val request = shadowOf(activity.get()).lastRequestedPermission
            assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
            // 0 is PackageManager.PERMISSION_GRANTED. The result is delivered by hand after the
            // grant, so the activity sees the permission as given.
            activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
            // Only once the grant is seen does the app enqueue the unique periodic work.
            await { WorkManager.getInstance(app).getWorkInfosForUniqueWork("hestia_notifications").get().firstOrNull()?.state == WorkInfo.State.ENQUEUED }

            // Cloud account (ActionBlock 1): a server that is no URL keeps the dialog open; a valid one stores both, trimmed.
            click("https://…")
            type(0, " key1 ")
            type(1, "no url")
            click("OK")
            shadowOf(Looper.getMainLooper()).idle()
            // Once idle has run the OK click, the invalid server must have left cloud_server
            // unset.
            assertEquals(null, prefs.getString("cloud_server", null))
            type(1, "http://127.0.7.60:8060 ")
            click("OK")
            // Both values are stored trimmed, and the key goes into securePrefs rather than
            // hestia_prefs.
            await { prefs.getString("cloud_server", null) == "http://127.0.7.60:8060" && vm.preferences.securePrefs.getString("cloud_auth_key", null) == "key1" }

            // Device rows: edit hands the id on, rename (ActionBlock 7) renames the channel, the second group moves up, its delete empties it.
            click("Modifier", 2)
            // The third Modifier belongs to D2, so id 3 is handed on.
            assertEquals(listOf(3L), edited)
            // The second rename button belongs to D1 (id 2), whose name becomes Cuisine.
            click("Renommer la sortie", 1)
            type(0, "Cuisine")
            click("OK")
            click("Monter", 1)
            val texts = { all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
            await { runBlocking { dao.findById(2)?.name == "Cuisine" && dao.findById(3)?.position == 0 } && texts().indexOf("D2") < texts().indexOf("D0") }
            click("Supprimer le groupe")
            click("OK")
            await { runBlocking { dao.findById(3) == null && dao.findById(1) != null } }
        } finally {
            // This runs even when a step fails, so the activity is always torn down.
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
