/*
 * Builds the add/edit device screen and the home device list over view-model state flows. Each
 * screen collects its flow, remembers MutableStateAdapter holders for dialogs and transient
 * selections, and hands them with the view model to a remembered AddDeviceContent body rendered
 * through Lambdas.composable. The small callable classes turn view-model updates, dialog openings
 * and focus moves into the untyped function objects that body takes. Every state change goes
 * through stateFlow.update, so each edit is applied atomically to the latest value rather than to
 * a stale copy. loadEditState fills the edit form from sequential device RPCs in one final update.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import bravarel.hestia.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/** The add / edit screen (routes add_device and edit_device/{deviceId}): the form of AddDeviceContent variant 0 in a Scaffold. */
@Composable
fun AddDeviceScreen(onBack: () -> Unit, vm: DeviceSetupViewModel = hiltViewModel()) {
    // Subscribes to the view model's flow; every emission recomposes readers of ui.value.
    val ui = vm.stateFlow.collectAsState()
    // Keyed on the State object, which collectAsState keeps across recompositions, so the adapter
    // is built once and its value tracks every emission.
    val state = remember(ui) { MutableStateAdapter(ui) }
    // Holds the number of the open address dialog (scheme, host or port), or null when none is
    // open.
    val dialog = remember { MutableStateAdapter(mutableStateOf(null)) }
    val navigator = remember { AddDeviceNavigator() }
    val context = LocalContext.current
    // A separate holder for the path dialog, so the path part can be opened independently of the
    // others.
    val pathDialog = remember { MutableStateAdapter(mutableStateOf(null)) }
    // Built with no keys, so the body keeps the vm, context and holders from the first composition
    // for as long as this screen stays composed.
    val body = remember {
        AddDeviceContent(vm, navigator, state, context, dialog, pathDialog, MutableStateAdapter(mutableStateOf(null)), MutableStateAdapter(mutableStateOf(null)),
            MutableStateAdapter(mutableStateOf(false)), MutableStateAdapter(mutableStateOf(null)))
    }
    // Keyed on finished, so the task starts on first composition and restarts each time finished
    // changes value.
    LaunchedEffect(ui.value.finished, BackgroundTaskCoroutine(onBack, state, null, 1) as suspend CoroutineScope.() -> Unit)
    // Runs once while the flag is set. After 500 ms, the requester (attached by FormUi.attach)
    // asks its node to scroll into view.
    if (vm.scrollToFirmware) LaunchedEffect(Unit) { delay(500); navigator.requester.bringIntoView() }
    Scaffold(topBar = {
        TopAppBar({ Text(stringResource(if (vm.deviceId == null) R.string.add_device_title else R.string.edit_device_title)) },
            navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            // A new device's advanced section (the edit form's: address parts, certificate, password) opens from here.
            actions = { if (!ui.value.manual) TextButton({ vm.stateFlow.update { it.copy(showAdvanced = true).let { s -> s.copy(isDirty = vm.hasUnsavedChanges(s)) } } }) {
                Text(stringResource(R.string.add_device_advanced)) } })
    }) { padding -> Lambdas.composable(-1, body, cw()).invoke(ColumnScope(padding), currentComposer, 0) }
    // The address dialogs (StateCallback 7 scheme, 11 host, 13 port on dialog; 14 path on pathDialog): the text-edit confirm of
    // ActionBlock 7 stores the edited part in the form's state, the host through onIpChange.
    val open = (dialog.value ?: pathDialog.value) as Int?
    if (open != null) {
        // Picks the label and current value from the number: 13 gives the port label and
        // ui.value.port. Any number not listed, including 11, falls to the host.
        val (label, initial) = ui.value.run { when (open) { 7 -> R.string.add_device_scheme_label to scheme; 13 -> R.string.add_device_port_label to port
            14 -> R.string.add_device_path_label to path; else -> R.string.add_device_host_label to host } }
        // Re-remembered per dialog number, so switching dialogs resets the edit text to that
        // part's value; a null part starts as an empty string.
        val text = remember(open) { MutableStateAdapter(mutableStateOf(initial ?: "")) }
        // Clears both holders, so closing works no matter which one opened the dialog.
        val done = NoArgAction { dialog.setValue(null); pathDialog.setValue(null); UnitSingleton.INSTANCE }
        // The value is cast to String, so a non-string input throws. Scheme, port and path are
        // written straight into the flow; the host takes the dispatcher route.
        val store = Function1Adapter { v -> v as String; when (open) { 7 -> vm.stateFlow.update { it.copy(scheme = v) }; 13 -> vm.stateFlow.update { it.copy(port = v) }
            14 -> vm.stateFlow.update { it.copy(path = v) }; else -> CallbackDispatcher(6, vm).l(v) }; UnitSingleton.INSTANCE }
        // Dismissing only closes the dialog. Confirming runs ActionBlock kind 7 with the original
        // value, the store and close callbacks and the edit text.
        AlertDialog({ done.a() }, { TextButton({ ActionBlock(initial ?: "", store, done, text, 7).a() }) { Text(stringResource(R.string.add_device_save)) } },
            title = { Text(stringResource(label)) }, text = { OutlinedTextField(text.value as String, { text.setValue(it) }, singleLine = true) })
    }
}

/** The edit form's device state: pairing issue, LED, cloud and stored password (ViewModel's initial load). */
suspend fun DeviceSetupViewModel.loadEditState(d: Detector) {
    // Each RPC below is awaited in turn, so the state update waits for all of them.
    val rpc = repository.remoteClient
    // Reads the LED config of the "PLUGS_UI" group. A failed call leaves led null, which
    // groupPicker shows as a disabled switch. Otherwise the switch is on for any mode but "off".
    val led = dataOrNull(rpc.ledConfig(d.ipAddress, "PLUGS_UI"))?.leds?.let { DeviceGroup(it.mode != "off") }
    // True only when the config loads and enable is exactly true; a failed call counts as false.
    val cloud = dataOrNull(rpc.cloudConfig(d.ipAddress))?.enable == true
    // Null when the status call fails, which leaves the accent colour null in the form.
    val connected = dataOrNull(rpc.cloudStatus(d.ipAddress))?.connected
    // Maps the pairing error for this address onto ConnectionIssue by constant name; a name with
    // no matching constant makes valueOf throw IllegalArgumentException.
    val issue = rpc.pairing.errors.value[d.ipAddress]?.let { ConnectionIssue.valueOf(it.name) }
    // Only the presence of a stored string under device_password_<id> is checked; the password
    // itself is not read.
    val saved = repository.settings.securePrefs.getString("device_password_${d.id}", null) != null
    val firmware = repository.checkFirmware(listOf(d)).second
    // One update writes every loaded value together, so the form never shows a partly loaded edit
    // state.
    stateFlow.update {
        it.copy(firmware = firmware, authEnabled = saved, authSaved = saved,
            edit = it.edit.copy(connectionIssue = issue, group = led, color = connected?.let(::AccentColor), colorEnabled = cloud))
    }
}

/**
 * Replaces only the edit part of the state, inside the same atomic update.
 */
private fun DeviceSetupViewModel.edit(change: (EditState) -> EditState) = stateFlow.update { it.copy(edit = change(it.edit)) }

/** The view model's function references under the form's name (CallbackDispatcher ids 1-9). */
class MethodReference(private val target: CallbackDispatcher) : (Any?) -> Any?, FunctionBase<Any?> {
    constructor(id: Int, receiver: Any?) : this(CallbackDispatcher(id, receiver))
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int, id: Int) :
        this(CallbackDispatcher(arity, receiver, owner, name, signature, flags, extra, id))
    override val arity get() = 1
    override fun invoke(p1: Any?) = target.l(p1)
}

/**
 * The form's view-model actions: 2 password on / off, 3 password shown / hidden, 4 the password checked on the device and
 * stored, 5 the stored password forgotten, 6 the firmware update, 7 the device's certificate trusted.
 */
class ViewModelAction(private val kind: Int, private val vm: DeviceSetupViewModel) : () -> Any?, FunctionBase<Any?> {
    override val arity get() = 0
    override fun invoke(): Any {
        // A snapshot taken when the action fires, so launched coroutines use this host and
        // password even if the form is edited while they run.
        val s = vm.stateFlow.value
        // Trimmed so that " host " and "host" key the same credentials and errors.
        val host = s.host.trim()
        val pairing = vm.repository.remoteClient.pairing
        when (kind) {
            2 -> vm.stateFlow.update { it.copy(authEnabled = !it.authEnabled) }
            3 -> vm.stateFlow.update { it.copy(authExpanded = !it.authExpanded) }
            4 -> vm.viewModelScope.launch {
                // authBusy disables the save button and shows a spinner in passwordSection while
                // the check runs.
                vm.edit { it.copy(authBusy = true) }
                pairing.credentials[host] = s.password
                pairing.setError(host, null)
                // Only a Success result counts as a correct password; any other result is treated
                // as wrong.
                val ok = vm.repository.remoteClient.getDeviceInfo(host) is RpcResult.Success
                // The password is persisted only when editing an existing device (deviceId
                // non-null); for a new device it stays in the pairing credentials only.
                if (ok) vm.deviceId?.let { vm.repository.settings.setDevicePassword(s.password, it) }
                // Clears the busy flag and sets the issue to PASSWORD_WRONG on failure or null on
                // success, in one update.
                vm.stateFlow.update { it.copy(authSaved = ok, edit = it.edit.copy(authBusy = false, connectionIssue = if (ok) null else ConnectionIssue.PASSWORD_WRONG)) }
            }
            5 -> {
                // Forgetting clears the in-memory credential for the trimmed host, the persisted
                // password when a device id exists, and the form's password field.
                pairing.credentials.remove(host)
                vm.deviceId?.let { vm.repository.settings.setDevicePassword(null, it) }
                vm.stateFlow.update { it.copy(password = "", authSaved = false) }
            }
            6 -> vm.viewModelScope.launch {
                // zoneLocked is held true while the update call is awaited and set back to false
                // afterwards.
                vm.edit { it.copy(zoneLocked = true) }
                vm.repository.remoteClient.update(host)
                // firmware becomes null after the update, so the offered update disappears from
                // the form.
                vm.stateFlow.update { it.copy(firmware = null, edit = it.edit.copy(zoneLocked = false)) }
            }
            else -> s.pendingCertificate?.let { pin ->
                vm.viewModelScope.launch {
                    SessionSyncContinuation(vm, ValueRequest(pin.pin))
                    vm.stateFlow.update { it.copy(certificateTrusted = true) }
                }
            }
        }
        // Returns at once; launched coroutines finish later on viewModelScope.
        return UnitSingleton.INSTANCE
    }
}

/** A form callback that opens its dialog: the holder takes the dialog's number. */
class StateCallback(private val holder: MutableStateValue, private val kind: Int) : () -> Any? {
    /**
     * Writes its own number into the holder; for example kind 13 stored in dialog opens the port
     * dialog in AddDeviceScreen.
     */
    override fun invoke(): Any { holder.setValue(kind); return UnitSingleton.INSTANCE }
}

/** The address field's Next (kind 2): the focus moves to the next field. */
class FocusAction(private val kind: Int, private val vm: DeviceSetupViewModel, private val focus: FocusManager) : (Any?) -> Any? {
    /**
     * Moves focus to the next field whatever argument the keyboard action passes.
     */
    override fun invoke(p1: Any?): Any { focus.moveFocus(FocusDirection.Next); return UnitSingleton.INSTANCE }
}

/** Save shows once a woken smoke detector has had time to answer: ready turns true after a pause when it must wait. */
class ReadyEffect(private val wait: Boolean, private val ready: MutableStateValue, completion: Any?) : (Any?, Any?) -> Any? {
    /**
     * p2 is the caller's continuation. ready is set to !wait at once: with wait false it becomes
     * true immediately with no delay. With wait true it is false, and after 10,000 ms it becomes
     * true, suspending in between; that suspension returns COROUTINE_SUSPENDED to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = suspend {
        ready.setValue(!wait)
        if (wait) { delay(10_000); ready.setValue(true) }
    }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

/** The Save button's action: ActionBlock kind 0. */
class SaveAction(private val vm: DeviceSetupViewModel, private val state: MutableStateValue, private val snackbar: MutableStateValue,
    private val context: android.content.Context) : () -> Any? {
    /**
     * Both holders are cast to MutableStateAdapter, so passing any other MutableStateValue throws
     * ClassCastException when Save is pressed.
     */
    override fun invoke() = ActionBlock(vm, state as MutableStateAdapter, snackbar as MutableStateAdapter, context).a()
}

/** The form's composable slots: an error text (kinds 0-2), a field's placeholder (kind 1: the found name, 4: the name), the Save button's label. */
class ErrorTextSlot(private val error: TextResource, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?) = ui(c) {
        // With an argument, the resource is formatted with it converted to Int; without one, the
        // plain string is shown, always in the error colour.
        Text(error.argument?.let { stringResource(error.resId, it.toInt()) } ?: stringResource(error.resId), color = MaterialTheme.colorScheme.error)
    }
}
class StateSlot(private val state: MutableStateValue, kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Shows the found name when there is one and the name label otherwise; the holder must contain
     * an AddDeviceUiState.
     */
    override fun invoke(c: Any?, changed: Any?) = ui(c) { Text((state.value as AddDeviceUiState).foundName ?: stringResource(R.string.add_device_name_label)) }
}
class ButtonContent(private val state: MutableStateValue, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?) = ui(c) { Text(stringResource(R.string.add_device_save)) }
}
object StaticSlots {
    @JvmField val validIcon = slot { Icon(CoroutineUtils.checkIcon(), null, tint = MaterialTheme.colorScheme.primary) }
    @JvmField val nameLabel = slot { Text(stringResource(R.string.add_device_name_label)) }
    /**
     * The same slot object as nameLabel, not a copy.
     */
    @JvmField val deviceNameLabel = nameLabel
    @JvmField val hostLabel = slot { Text(stringResource(R.string.add_device_host_label)) }
    @JvmField val hostPlaceholder = slot { Text("192.168.1.20") }
}

/** The device list as the home body (AddDeviceContent variant 1) reads it. */
class DevicesUiState(@JvmField val devices: List<RouteItem>, @JvmField val refreshing: Boolean)

/** Pull to refresh (kind 1): a forced sync of every device, and the device check. */
class RefreshAction(private val vm: RouteSwitcher, kind: Int) : () -> Any? {
    /**
     * Starts a forced sync and then the device check, without waiting for either.
     */
    override fun invoke(): Any { vm.startSync(force = true); vm.checkDevices(); return UnitSingleton.INSTANCE }
}

/**
 * The home list in the refresh box (kind 1): a tile per device (smoke detectors as sensor cards); clock holds the time the tiles
 * count down from. The callbacks get the item: click (open), toggle (item to on) and menu (item to firmware: the tiles' banners).
 */
class DeviceListContent(private val list: StateValue, private val onClick: (Any?) -> Any?, private val onToggle: (Any?) -> Any?, private val onMenu: (Any?) -> Any?,
    private val vm: RouteSwitcher, private val clock: MutableStateValue, private val callbacks: MutableStateValue, private val focus: MutableStateValue, kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(box: Any?, c: Any?, changed: Any?) = ui(c) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by route id, so tiles keep their state across reordering; LazyColumn
            // requires these keys to be unique.
            items((list.value as DevicesUiState).devices, { it.route.id }) { item ->
                val model = item.toTileModel()
                // A non-null sensorState selects the sensor card. Otherwise the compact tile
                // counts down from clock. The menu callbacks pair the item with false or true.
                if (model.sensorState != null) TileUiUtils.sensorTileCard(model, { onClick(item) }, { onMenu(item to false) }, { onMenu(item to true) }, cw(), 0)
                else TileUiUtils.compactTileCard(model, clock.value as Long, { on: Any? -> onToggle(item to on) }, { callbacks.setValue(item) }, { vm.startSync() },
                    { onMenu(item to false) }, { onMenu(item to true) }, cw(), 0)
            }
        }
        // callbacks holds the tile whose sheet is open; focus the preset waiting for its confirmation (ActionBlock case 2).
        (callbacks.value as RouteItem?)?.let { item ->
            val d = item.route
            TileUiUtils.tileCard(item.toTileModel(), clock.value as Long, { on: Any? -> onToggle(item to on) }, { _: Any?, i: Any?, seconds: Any? ->
                val name = if (i == 1) d.presetName else d.preset2Name
                // With no preset name the label falls back to the formatted seconds: index 2,
                // preset2Name null, seconds 90 gives formatDuration(90). If name and seconds are
                // both null, seconds!! throws.
                focus.setValue(item to RouteOptions(seconds as Int?, if (i == 1) d.presetThresholdW else d.preset2ThresholdW, name ?: EffectHelpers.formatDuration(seconds!!.toLong())))
            }, { onMenu(item to false) }, { onMenu(item to true) }, { callbacks.setValue(null) }, false, null, {}, { _: Any? -> callbacks.setValue(null); onClick(item) }, cw(), 0)
        }
        (focus.value as Pair<RouteItem, RouteOptions>?)?.let { (item, options) ->
            AlertDialog({ focus.setValue(null) }, { TextButton({ ActionBlock(vm, item, options, focus as MutableStateAdapter, 2).a() }) { Text(stringResource(R.string.detail_confirm)) } },
                dismissButton = { TextButton({ focus.setValue(null) }) { Text(stringResource(R.string.detail_cancel)) } },
                title = { Text(options.label) }, text = { Text(item.route.displayName) })
        }
    }
}

/** The home screen's body: AddDeviceContent variant 1 (loading, empty state, the tiles under pull to refresh) over the home view model. */
@Composable
fun DevicesContent(vm: RouteSwitcher, padding: PaddingValues, onAdd: () -> Unit, onOpenDevice: (Long) -> Unit, onEditDevice: (Long, Boolean) -> Unit) {
    val ui = vm.uiState.collectAsState().value
    // Starts at the current wall-clock time so tiles have a valid countdown base before the first
    // tick.
    val clock = remember { MutableStateAdapter(mutableLongStateOf(System.currentTimeMillis())) }
    // Ticks once a second while the screen is composed; LaunchedEffect cancels the loop when it
    // leaves.
    LaunchedEffect(Unit) { while (true) { delay(1000); clock.setValue(System.currentTimeMillis()) } }
    // Written on every recomposition, so the holder the body captured always mirrors the latest
    // loaded flag.
    val loaded = remember { MutableStateAdapter(mutableStateOf(false)) }.also { it.setValue(ui.loaded) }
    // Also rewritten each recomposition: the body keeps the same holder instance while its
    // contents follow the flow.
    val list = remember { MutableStateAdapter(mutableStateOf(null)) }.also { it.setValue(DevicesUiState(ui.items, ui.refreshing)) }
    // Rebuilt only when vm changes, so the navigation callbacks are those captured from the first
    // composition with that vm.
    val body = remember(vm) {
        AddDeviceContent(object : () -> Any? { override fun invoke() = onAdd() }, vm, loaded, list,
            object : (Any?) -> Any? { override fun invoke(p1: Any?) = onOpenDevice((p1 as RouteItem).route.id) },
            object : (Any?) -> Any? { override fun invoke(p1: Any?) = (p1 as Pair<RouteItem, Boolean>).let { vm.requestToggle(it.first.route, it.second) } },
            object : (Any?) -> Any? { override fun invoke(p1: Any?) = (p1 as Pair<RouteItem, Boolean>).let { onEditDevice(it.first.route.id, it.second) } },
            clock, MutableStateAdapter(mutableStateOf(null)), MutableStateAdapter(mutableStateOf(null)))
    }
    Lambdas.composable(-2, body, cw()).invoke(ColumnScope(padding), currentComposer, 0)
}
