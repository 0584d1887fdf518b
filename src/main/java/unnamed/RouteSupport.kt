/*
 * Defines the home screen's state and the coroutine bodies that keep it current. RouteStartTask
 * runs two loops: one reacts to device list changes, the other syncs every 30 seconds. The sync
 * form of DeviceSyncOrToggleTask writes samples, plannings, per-day flags and firmware offers into
 * the view model's state flows. ai combines those flows with the pass-through functions, and
 * RoutesStateTransform joins the results with the device list into RoutesUiState. Toggle, preset
 * and switch-on tasks change devices and mark work under way in the same flows.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.net.InetSocketAddress
import java.net.Socket
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The home view model's parts (RouteSwitcher): its state, the repository's names for it and its coroutine bodies. */

/** The home screen: one item per device, whether the list has loaded, whether a pull to refresh runs. */
data class RoutesUiState(@JvmField val items: List<RouteItem>, @JvmField val loaded: Boolean, @JvmField val refreshing: Boolean)

/** A device tile: the row (route), its last status, pairing error, unverified password, pending detector webhooks, firmware offer, the toggle under way and the per-device states kept by id. */
data class RouteItem(
    @JvmField val route: Detector, @JvmField val sample: SampleData?, @JvmField val pairingError: PairingError?, @JvmField val passwordUnverified: Boolean,
    @JvmField val webhooksPending: Boolean, @JvmField val firmware: FirmwareInfo?, @JvmField val pendingToggle: Any?, @JvmField val item: Any?,
    @JvmField val alarm: Any?, @JvmField val target: Any?,
)

/** A timer preset to start a device with (confirmed on the home screen): on for durationSeconds, cut off under thresholdW. */
data class RouteOptions(@JvmField val durationSeconds: Int?, @JvmField val thresholdW: Int?, @JvmField val label: String)
/**
 * Alias so code that calls presets configs uses the same class.
 */
typealias RouteConfig = RouteOptions

/** One outgoing URL of a device's webhooks. */
class RouteEntry(@JvmField val id: Int, @JvmField val name: String?, url: String, private val enable: Boolean) {
    private val authority = url.substringAfter("://").substringBefore("/")
    @JvmField val host = authority.substringBefore(":")
    /**
     * Without a colon the empty string fails toIntOrNull, so the port defaults to 80; a
     * non-numeric port falls back the same way.
     */
    @JvmField val port = authority.substringAfter(":", "").toIntOrNull() ?: 80
    fun isEnabled() = enable
}
data class RouteTarget(val id: Int, val name: String?, val host: String, val port: Int)

/** Whether the entry's host takes a TCP connection on its port within a second. */
fun isReachable(e: RouteEntry) = runCatching { Socket().use { it.connect(InetSocketAddress(e.host, e.port), 1000) } }.isSuccess

/** A device's last status: what it answered (StatusSample) or FailedSample. */
sealed class SampleData
class StatusSample(@JvmField val status: Any) : SampleData()
object FailedSample : SampleData()
/**
 * When dataOrNull gives null the sample is FailedSample; any other value is wrapped in
 * StatusSample.
 */
fun toSample(r: RpcResult<*>): SampleData = dataOrNull(r)?.let(::StatusSample) ?: FailedSample

/** A channel's timer preset as the device is switched on with it: supported when the device runs scripts. */
data class SwitchInfo(val supported: Boolean, val primary: Int?, val secondary: Int?)

/** The home screen's names for a device row: its address, channel and preset label. */
val Detector.group get() = ipAddress
val Detector.number get() = switchId
/**
 * A preset name takes precedence; the device name shows only when no preset is named.
 */
val Detector.label get() = presetName ?: name

/**
 * Exposes the pairing store's errors flow under the name the home screen combines.
 */
val PairingStore.valuesFlow get() = errors
/** The banners' flows: ids with an unverified password, ids with detector webhooks to sync. */
val PrefsStore.primaryFlow get() = passwordUnverifiedFlow
val PrefsStore.secondaryFlow get() = detectorWebhooksPendingFlow

/** combine of the flows (kind 7: four, 8: five) into transform(values). */
@Suppress("UNCHECKED_CAST")
fun <R> ai(kind: Int, flows: Array<out Flow<*>>, transform: suspend (Array<Any?>) -> R): Flow<R> =
    combine(flows.toList() as List<Flow<Any?>>) { transform(it) }

/** Passes the combined values on (CombinedValuesPassThrough: samples, pairing errors, unverified ids, pending ids; DeviceMapsPassThrough: the five per-device maps). */
open class CombinedValuesPassThrough(@JvmField val kind: Int, completion: Continuation<*>?) : suspend (Array<Any?>) -> List<Any?> {
    /**
     * Passes the combined array on as a list so RoutesStateTransform can destructure it by
     * position.
     */
    override suspend fun invoke(values: Array<Any?>) = values.toList()
}
/**
 * The same pass-through fixed to kind 8, for the five per-device maps.
 */
class DeviceMapsPassThrough(completion: Continuation<*>?) : CombinedValuesPassThrough(8, completion)

/** The home screen state from the device list and the combined per-device values. */
@Suppress("UNCHECKED_CAST")
class RoutesStateTransform(@JvmField val owner: RouteSwitcher, completion: Continuation<*>?) : suspend (Array<Any?>) -> RoutesUiState {
    override suspend fun invoke(v: Array<Any?>): RoutesUiState {
        // v[1] is the four-value list: samples keyed by device id, pairing errors keyed by IP
        // address, and the id sets of unverified passwords and pending webhooks.
        val (samples, errors, unverified, pending) = v[1] as List<Any?>
        // v[4] holds the five per-device maps. Firmware is keyed by IP address, the others by
        // device id. A list shorter than five throws IndexOutOfBoundsException.
        val (items, alarms, firmware, toggles, targets) = v[4] as List<Map<Any?, Any?>?>
        // Builds one item per device in the device list's order. A missing map entry leaves that
        // field null, but a null toggles, items, alarms or targets map throws through !!. v[2] and
        // v[3] become loaded and refreshing.
        return RoutesUiState((v[0] as List<Detector>).map {
            RouteItem(it, (samples as Map<Long, SampleData>)[it.id], (errors as Map<String, PairingError>)[it.ipAddress], it.id in (unverified as Set<*>),
                it.id in (pending as Set<*>), firmware?.get(it.ipAddress) as FirmwareInfo?, toggles!![it.id], items!![it.id], alarms!![it.id], targets!![it.id])
        }, v[2] as Boolean, v[3] as Boolean)
    }
}

/** The home view model's start: kind 0 follows the device list (loaded, then a sync), kind 1 syncs every 30 s. */
class RouteStartTask(@JvmField val owner: RouteSwitcher, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 marks the list loaded and calls startSync with restart true on every emitted
        // list, so an added or removed device refreshes at once. Kind 1 waits 30 s before each
        // sync, so its first sync comes 30 s after start, and it loops until cancelled.
        if (kind == 0) owner.repository.observeDevices().collect { owner.routesState.value = true; owner.startSync(restart = true) }
        else while (true) { delay(30_000); owner.startSync() }
    }
}

/** kind 2: the sync (every device's status and plannings, on a forced refresh also the firmware offers); kind 0: a requested toggle. */
class DeviceSyncOrToggleTask private constructor(@JvmField val kind: Int, @JvmField val owner: RouteSwitcher, @JvmField val flag: Boolean, @JvmField val device: Detector?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * In the sync form flag is force and device is null. In the toggle form flag is the wanted
     * on/off state and kind is always 0.
     */
    constructor(owner: RouteSwitcher, force: Boolean, completion: Continuation<*>?, kind: Int) : this(kind, owner, force, null)
    constructor(enabled: Boolean, owner: RouteSwitcher, device: Detector, completion: Continuation<*>?) : this(0, owner, enabled, device)

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        if (device != null) {
            // Records the wanted state for the device before the call. finally removes it even if
            // toggleDevice throws or is cancelled, so the tile never stays marked as pending.
            vm.pendingState.value += device.id to flag
            try { vm.toggleDevice(device, flag) } finally { vm.pendingState.value -= device.id }
            return
        }
        // Set to force, so only forced syncs show as refreshing; finally resets it whether the
        // sync completes, fails or is cancelled.
        vm.activeKeysState.value = flag
        try {
            // Takes one snapshot of the device list; devices added during the sync wait for the
            // next one.
            val devices = vm.repository.observeDevices().first()
            // A concurrent map, because the per-device coroutines below may write at the same time
            // on a multithreaded dispatcher.
            val rules = ConcurrentHashMap<Long, List<ScheduleRule>>()
            // coroutineScope waits for every device's coroutine, so the maps below are written
            // only after all refreshes end. One failure cancels the rest and propagates.
            coroutineScope { devices.forEach { launch {
                vm.refreshSample(it)
                // Plannings load only when the fresh sample is a switch status. A failed or other
                // sample skips the load, and a null result leaves no entry.
                if ((vm.pingMap.value[it.id] as? StatusSample)?.status is SwitchStatusResult) vm.repository.loadPlannings(it)?.let { r -> rules[it.id] = r }
            } } }
            // The tiles' plannings (items) and the per-day flags of the detail screen's "off for today" (alarms: planning, presence).
            vm.itemsState.value = rules.toMap()
            // LocalDate.toString gives the ISO yyyy-MM-dd form, which is compared with the stored
            // day.
            val today = LocalDate.now().toString()
            // The first flag holds only if planning was disabled on exactly today's date, so an
            // older stored day counts as enabled again. The second comes from the presence setting
            // for today.
            vm.alarmKeysState.value = devices.associate { it.id to Pair(vm.settings.planningDisabledToday[it.id.toString()] == today, vm.settings.isPresenceDisabledToday(it.id)) }
            // Firmware is checked once per distinct IP address and one address after another, so
            // rows sharing an address cost one request; each check yields the pair stored in the
            // map.
            if (flag) vm.statusState.value = devices.distinctBy { it.ipAddress }.associate { vm.repository.checkFirmware(listOf(it)) }
        } finally {
            vm.activeKeysState.value = false
        }
    }
}

/** Saves a device's timer preset (duration, cutoff, label) into its row. */
class DevicePresetSaveTask(@JvmField val owner: RouteSwitcher, @JvmField val device: Detector, @JvmField val primary: Int?, @JvmField val secondary: Int?, @JvmField val label: String,
          completion: Continuation<*>?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * A null duration marks the preset unlimited. The threshold and label are saved as given,
     * replacing the previous preset.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.repository.update(device.copy(presetDurationSeconds = primary, presetThresholdW = secondary,
        presetName = label, presetUnlimited = primary == null))
}

/**
 * Coroutine bodies (kind 13: switches a device on with a confirmed timer preset, then shows its
 * status; kind 16: the detail model refreshed from the device on each resume of the owner).
 */
class SwitchOnOrRefreshEffect(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, completion: Continuation<*>?, @JvmField val kind: Int) : PlanningEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // Kind 16 refreshes each time the owner reaches RESUMED and cancels the refresh when it
        // drops below. repeatOnLifecycle suspends until the owner is destroyed.
        if (kind == 16) return (a as LifecycleOwnerRef).real.repeatOnLifecycle(Lifecycle.State.RESUMED) { (b as ActionHolder).refresh() }
        val vm = a as RouteSwitcher
        val device = b as Detector
        val preset = c as RouteOptions
        val repo = vm.repository
        try {
            val duration = preset.durationSeconds
            val threshold = preset.thresholdW
            // Picks the call by which limits are set: both, duration only, threshold only, or
            // neither, which just turns the device on. Example: 600 s with no threshold uses
            // switchOnWithPrimary.
            val result = if (duration != null && threshold != null) repo.switchOnWithBoth(device, duration, threshold, preset.label)
                else if (duration != null) repo.switchOnWithPrimary(device, duration, preset.label)
                else if (threshold != null) repo.switchOnWithSecondary(device, threshold) else repo.setState(device, true)
            // On success the device's status is read again; on failure FailedSample is stored
            // without another request.
            if (result is RpcSuccess) vm.refreshSample(device) else vm.putSample(device.id, FailedSample)
        } finally {
            // Drops the device from _selectedDevice even after a failure or cancellation.
            vm._selectedDevice.value -= device.id
        }
    }
}
