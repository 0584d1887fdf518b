/*
 * Draws the settings screen and the small helpers it needs. SettingsScreen hands a SettingsHolder,
 * rebuilt only when vm changes, to TileUiUtils.render, which draws from it. The body reads the
 * view model's flows as state and writes through numbered CallbackDispatcher setters and
 * view-model calls. It keeps one dialog slot that edit, confirm and the cloud button fill and that
 * done clears. DocumentContract and PermissionContract drive the backup file pickers and the
 * notification permission request, and their results come back to the launchers created in
 * SettingsBody.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import bravarel.hestia.R
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete

/** What the settings root (TileUiUtils.render) draws from: the view model and the navigation. */
class SettingsHolder(@JvmField val vm: NotificationSettingsViewModel, @JvmField val onBack: () -> Unit, @JvmField val onEditDevice: (Long) -> Unit) : PrefsHolder

/** The settings screen (route settings). */
@Composable
fun SettingsScreen(onBack: () -> Unit, onEditDevice: (Long) -> Unit, vm: NotificationSettingsViewModel = graphViewModel()) =
    TileUiUtils.render(remember(vm) { SettingsHolder(vm, onBack, onEditDevice) }, currentComposer, 0)

/** The backup documents: TileUiUtils' contract types 0 (create document) and 1 (open document). */
class DocumentContract(private val kind: Int) : ActivityResultContract<String, Uri?>() {
    // Kind 0 asks for a new JSON document and suggests input as its file name; any other kind
    // opens an existing document, and input is then not read.
    override fun createIntent(context: Context, input: String) =
        Intent(if (kind == 0) Intent.ACTION_CREATE_DOCUMENT else Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/json")
            .apply { if (kind == 0) putExtra(Intent.EXTRA_TITLE, input) }
    // Decoding is left to TileUiUtils for the same kind; the launchers below act only on a
    // non-null Uri.
    override fun parseResult(resultCode: Int, intent: Intent?) = TileUiUtils(kind).parseResult(intent, resultCode) as Uri?
}

/** TileUiUtils' contract type 2: asks for a permission; true when granted. */
class PermissionContract : ActivityResultContract<String, Boolean>() {
    /**
     * The single permission goes in as a one-element array, the form the system's
     * multiple-permissions request reads.
     */
    override fun createIntent(context: Context, input: String) =
        Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS).putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input))
    override fun parseResult(resultCode: Int, intent: Intent?) = TileUiUtils(2).parseResult(intent, resultCode) as Boolean
}

/**
 * Wraps the current composer afresh on every read, so Slot and the label lambdas use the composer
 * of the call in progress.
 */
private val uc: UiComposer @Composable get() = Composer.wrap(currentComposer)
/**
 * Draws the shared ContentLambda of that kind, for example Slot(5) for the top bar title; these
 * numbers are kinds, not string resource ids.
 */
@Composable private fun Slot(kind: Int) = ContentLambda(kind)(uc, 0)
@Composable private fun Title(res: Int) = Text(stringResource(res), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)

@Composable
private fun SwitchRow(res: Int, on: Boolean, set: (Boolean) -> Unit) = Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    Text(stringResource(res), Modifier.weight(1f))
    Switch(on, set)
}

/**
 * The settings: theme, local notifications, ntfy and its topic, the cloud account, the devices by group (order, edit, rename,
 * web page, delete), diagnostics, backup and the system settings. The setters are CallbackDispatcher's (12 theme, 13 ntfy, 14
 * topic) and ActionBlock's dialogs (1 cloud credentials, 7 text edit, 3 share).
 */
@Composable
fun SettingsBody(h: SettingsHolder) {
    val vm = h.vm
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Builds a dispatcher bound to the view model's set method with the given setter id; .l(value)
    // then delivers one value, as in set(13).l(true) for the ntfy switch.
    fun set(id: Int) = CallbackDispatcher(1, vm, NotificationSettingsViewModel::class.java, "set", "", 0, 0, id)
    val theme = vm.preferences.themeModeFlow.collectAsState().value
    // Only a true value counts as on, so a null or false flow value hides the topic and test
    // buttons.
    val ntfy = vm.reminderSetting.collectAsState().value == true
    val topic = vm.alertSetting.collectAsState().value as String?
    val entries = vm.detectors.collectAsState().value as List<DetectorEntry>
    // The list starts empty and fills once the DAO flow emits.
    val logs = vm.logger.dao.observeAll().collectAsState(emptyList()).value
    // Holds the one dialog that may be shown; edit, confirm and the cloud button store their
    // content here, and done sets it back to null.
    val dialog = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    val done = NoArgAction { dialog.value = null; UnitSingleton.INSTANCE }
    // A refused document (or a failed write) is told in a toast instead of ending the app.
    fun backup(job: suspend () -> Any) = scope.launch { runCatching { job() }.onFailure { Toast.makeText(context, it.message, Toast.LENGTH_LONG).show() } }
    // A null uri skips the job; otherwise exportTo or importFrom runs in the screen's coroutine
    // scope.
    val export = rememberLauncherForActivityResult(DocumentContract(0)) { uri -> uri?.let { backup { vm.dependencies.exportTo(it) } } }
    val import = rememberLauncherForActivityResult(DocumentContract(1)) { uri -> uri?.let { backup { vm.dependencies.importFrom(it) } } }
    // Local notifications need POST_NOTIFICATIONS from Android 13; when it is denied the system settings button below leads to it.
    val notify = rememberLauncherForActivityResult(PermissionContract()) { if (it) vm.setNotificationsEnabled(null, true) }

    /** A one-field dialog (ActionBlock 7): onChange gets the edited text when it differs from initial. */
    fun edit(title: Int, initial: String, label: Int?, placeholder: Int?, onChange: (String) -> Unit) {
        // Each call gets a fresh text state seeded with initial, so reopening discards unsaved
        // edits; a title at or below zero is drawn as Slot(-title), so -18 shows Slot(18).
        val text = MutableStateAdapter(mutableStateOf(initial))
        dialog.value = {
            AlertDialog({ done.a() }, { TextButton({ ActionBlock(initial, Function1Adapter { onChange(it as String); UnitSingleton.INSTANCE }, done, text, 7).a() }) { Text(stringResource(R.string.settings_ok)) } },
                title = { if (title > 0) Text(stringResource(title)) else Slot(-title) },
                text = { OutlinedTextField(text.value as String, { text.setValue(it) }, label = label?.let { { Slot(it) } }, placeholder = placeholder?.let { { Slot(it) } }, singleLine = true) })
        }
    }
    fun confirm(title: Int, message: Int?, action: () -> Unit) {
        // OK runs action and then closes the dialog, while dismissal only closes it; a null
        // message leaves the dialog without body text.
        dialog.value = {
            AlertDialog({ done.a() }, { TextButton({ action(); done.a() }) { Text(stringResource(R.string.settings_ok)) } },
                title = { Slot(title) }, text = message?.let { { Slot(it) } })
        }
    }

    Scaffold(topBar = { TopAppBar({ Slot(5) }, navigationIcon = { IconButton(h.onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } }) }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Title(R.string.settings_theme)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The chip index picks ThemeMode.entries[i], so these three labels must stay in
                // that enum's order; a chip is selected when the current theme equals its entry.
                listOf(R.string.settings_theme_system, R.string.settings_theme_light, R.string.settings_theme_dark).forEachIndexed { i, res ->
                    FilterChip(theme == ThemeMode.entries[i], { set(12).l(ThemeMode.entries[i]) }, { Text(stringResource(res)) })
                }
            }
            SwitchRow(R.string.settings_local_notifications, vm.quietHoursSetting.collectAsState().value == true) {
                // The permission is requested only when switching on, on Android 13 or later,
                // while it is not yet granted, and the setting then waits for the request's
                // result; switching off, or holding the permission already, goes straight to
                // setNotificationsEnabled.
                val ask = it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                if (ask) notify.launch("android.permission.POST_NOTIFICATIONS") else vm.setNotificationsEnabled(null, it)
            }
            SwitchRow(R.string.settings_ntfy, ntfy) { set(13).l(it) }
            // The dialog uses Slot(18) for both title and label and Slot(19) as the placeholder,
            // and the edited topic goes to setter 14.
            if (ntfy) TextButton({ edit(-18, topic ?: "", 18, 19) { set(14).l(it) } }) { Text(topic ?: stringResource(R.string.settings_ntfy_topic_placeholder)) }
            // The test button: the six sample notifications (NotificationTestCoroutine) posted to the topic.
            if (ntfy && topic != null) graphViewModel<RouteSwitcher>().let { home ->
                TextButton({ scope.launch { home.notificationTestCoroutine(topic) } }) { Text(stringResource(R.string.settings_ntfy_test)) }
            }

            Title(R.string.settings_cloud)
            TextButton({
                // Both fields are seeded from the stored server and key when the button is
                // pressed, not while composing; invalid starts false, and any edit to the server
                // clears it, removing the error mark.
                val server = MutableStateAdapter(mutableStateOf(vm.displaySetting.value as String? ?: ""))
                val key = MutableStateAdapter(mutableStateOf(vm.scheduleSetting.value as String? ?: ""))
                val invalid = MutableStateAdapter(mutableStateOf(false))
                // ActionBlock kind 1 holds the invalid, key and server states; its lambda passes k
                // and then s to setCloudCredentials and closes the dialog.
                val save = ActionBlock(TwoArgLambda { k, s -> vm.preferences.setCloudCredentials(k as String, s as String); done.a() }, invalid, key, server, 1)
                dialog.value = {
                    AlertDialog({ done.a() }, { TextButton({ save.a() }) { Text(stringResource(R.string.settings_ok)) } }, title = { Text(stringResource(R.string.settings_cloud)) }, text = {
                        Column {
                            OutlinedTextField(key.value as String, { key.setValue(it) }, label = { TileUiUtils.firstContentLambda(uc, 0) }, singleLine = true)
                            OutlinedTextField(server.value as String, { server.setValue(it); invalid.setValue(false) }, label = { TileUiUtils.secondContentLambda(uc, 0) },
                                placeholder = { Slot(22) }, isError = invalid.value == true, singleLine = true)
                        }
                    })
                }
            }) { Text(vm.displaySetting.collectAsState().value as String? ?: stringResource(R.string.settings_cloud_server_placeholder)) }

            Title(R.string.settings_devices)
            // groupBy keeps categories in the order their first device appears in entries and
            // never yields an empty group, so members[0] exists; the move buttons pass that first
            // member with -1 or 1.
            entries.groupBy { it.category }.forEach { (group, members) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Devices without a category are grouped under null and shown under an empty
                    // heading.
                    Text(group ?: "", Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
                    IconButton({ vm.moveCategory(members[0], -1) }) { Slot(6) }
                    IconButton({ vm.moveCategory(members[0], 1) }) { Slot(8) }
                    // After confirmation, one coroutine deletes each member's device in turn.
                    TextButton({ confirm(14, null) { scope.launch { members.forEach { vm.alarmNotifier.dao.delete(it.device) } } } }) { Slot(12) }
                }
                members.forEach { e ->
                    val d = e.device
                    Text(d.name)
                    Row {
                        TextButton({ h.onEditDevice(d.id) }) { Slot(11) }
                        // Rename re-reads the stored row by id and saves a copy with the new name,
                        // so other fields changed since composing are kept; syncNames for that id
                        // runs even when no row is found.
                        IconButton({ edit(R.string.settings_rename_channel_title, d.name, 16, null) { scope.launch { vm.alarmNotifier.dao.findById(d.id)?.let { r -> vm.alarmNotifier.update(r.copy(name = it)) }; vm.alarmNotifier.syncNames(listOf(d.id)) } } }) { Slot(13) }
                        // Opens the device's page over https when it has a certificate pin and
                        // over http otherwise, with its IP address as the host.
                        TextButton({ context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((if (d.certPin != null) "https://" else "http://") + d.ipAddress))) }) { Slot(10) }
                        IconButton({ confirm(25, null) { scope.launch { vm.alarmNotifier.dao.delete(d) } } }) { Icon(Icons.Filled.Delete, null) }
                    }
                }
            }

            Title(R.string.app_name)
            // Joins the stored log rows one per line, giving timestamp, level, tag and message
            // separated by spaces; the text is rebuilt on each composition from the latest rows.
            val log = MutableStateAdapter(mutableStateOf(logs.joinToString("\n") { "${it.timestamp} ${it.level} ${it.tag} ${it.message}" }))
            TextButton({ ActionBlock(context, context.getString(R.string.app_name), context.getString(R.string.settings_share_diagnostics), log).a() }) {
                Text(stringResource(R.string.settings_share_diagnostics))
            }
            // The name is only a suggestion carried in the create-document request, and the user
            // may change it.
            TextButton({ export.launch("hestia-backup.json") }) { Text(stringResource(R.string.settings_backup_export)) }
            // Import asks for confirmation first; the open request passes an empty string because
            // open requests do not read their input.
            TextButton({ confirm(23, 24) { import.launch("") } }) { Text(stringResource(R.string.settings_backup_import)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Builds a package URI from this app's package name, so the system opens this
                // app's details page.
                TextButton({ context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))) }) { Slot(17) }
            }
        }
    }
    // Invoked after the Scaffold so a set dialog composes on top of the page; a null slot draws
    // nothing.
    dialog.value?.invoke()
}
