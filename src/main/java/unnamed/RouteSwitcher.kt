/*
 * A view model that tracks switchable devices and their routes. It publishes one UI state built
 * from the repository's device list and several mutable state flows, and it launches coroutine
 * tasks that sync, toggle, save presets and check devices. A toggle runs through toggleDevice,
 * which either switches off with setState or lets switchOn pick a switch-on call. It then records
 * a per-device sample in pingMap, which feeds uiState. startSync and checkDevices each keep their
 * job in a field, so a repeated call does not start a duplicate while that job is active.
 */
package unnamed

import android.content.Context

class RouteSwitcher(
    val context: Context,
    val repository: ButtonManager,
    val settings: PrefsStore,
    val logger: AppLogger,
    val dispatchers: EventBus
) : ViewModelBase() {

    var syncJob: LaunchedJob? = null

    /**
     * Holds the latest sample per device id. putSample publishes a change by assigning a whole new
     * map, because the value is a read-only Map.
     */
    val pingMap = DatabaseMigrations.mutableStateFlow(emptyMap<Long, SampleData>())

    val routesState = DatabaseMigrations.mutableStateFlow(false)
    val activeKeysState = DatabaseMigrations.mutableStateFlow(false)
    val itemsState = DatabaseMigrations.mutableStateFlow(emptyMap<Long, Any>())
    val alarmKeysState = DatabaseMigrations.mutableStateFlow(emptyMap<Long, Any>())

    /**
     * Holds the ids of devices passed to addItem. addItem adds the id here and ignores a device
     * whose id is already present.
     */
    val _selectedDevice = DatabaseMigrations.mutableStateFlow(emptySet<Long>())
    val repositoryFlow = EqualityAndCoroutineHelpers.asStateFlow(_selectedDevice)
    /**
     * addItem removes a device's byte-array entry from this map before it launches its effect, so
     * a stale entry does not outlive the new request.
     */
    val _deviceInfo = DatabaseMigrations.mutableStateFlow(emptyMap<Long, ByteArray>())

    val countFlow = EqualityAndCoroutineHelpers.asStateFlow(_deviceInfo)

    val statusState = DatabaseMigrations.mutableStateFlow<Map<String, FirmwareInfo>?>(emptyMap())
    val pendingState = DatabaseMigrations.mutableStateFlow(emptyMap<Long, Any>())
    val routeState = DatabaseMigrations.mutableStateFlow(emptyMap<Long, Any>())

    /**
     * Starts true. updateDevice and requestToggle return without doing anything while this is
     * false.
     */
    val _scanning = DatabaseMigrations.mutableStateFlow(true)
    val busyFlow = EqualityAndCoroutineHelpers.asStateFlow(_scanning)

    /**
     * Starts as an empty RoutesUiState with both flags false. RoutesStateTransform recomputes it
     * from the device list, routesState, activeKeysState and two nested combinations. One joins
     * pingMap with the repository's cached values and both preference flows. The other joins the
     * five per-device maps.
     */
    val uiState = EqualityAndCoroutineHelpers.stateIn(
        ai(
            8,
            arrayOf(
                repository.observeDevices(),
                ai(7,
                    arrayOf(pingMap, repository.cache.valuesFlow, repository.prefs.primaryFlow, repository.prefs.secondaryFlow),
                    CombinedValuesPassThrough(5, null)),routesState,
                activeKeysState, ai(8,
                    arrayOf(itemsState, alarmKeysState, statusState, pendingState, routeState),
                    DeviceMapsPassThrough(null))
            ),
            RoutesStateTransform(this, null)
        ),
        ViewModelScopeLookup.viewModelScope(this), SharingPolicy(5000L, Long.MAX_VALUE), RoutesUiState(emptyList(), false, false))

    init {
        // Two RouteStartTask coroutines start on construction and differ only in their final
        // integer argument.
        EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(this), null, null, RouteStartTask(this, null, 0), 3)
        EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(this), null, null, RouteStartTask(this, null, 1), 3)
    }

    suspend fun toggleDevice(device: Detector, enabled: Boolean) {
        val result = if (!enabled) {
            repository.setState(device, false)
        } else {
            switchOn(device)
        }
        // Any result other than RpcSuccess stores FailedSample for the device and skips both the
        // log line and the status refresh. On success, refreshSample replaces that sample with a
        // fresh one.
        if (result !is RpcSuccess) {
            putSample(device.id, FailedSample)
            return
        }
        logger.log("INFO", "rpc", "Bascule " + device.group + "#" + device.number + " \u2192 " + enabled)
        refreshSample(device)
    }

    suspend fun findRoute(device: Detector): RouteTarget? {
        // Routes are searched in the order fetchRoutes returns them. When dataOrNull yields null,
        // the list is treated as empty.
        val entries = dataOrNull(repository.fetchRoutes(device))
        // A route must be both enabled and reachable. If none qualifies, the result is null.
        val entry = (entries ?: emptyList()).firstOrNull { it.isEnabled() && isReachable(it) } ?: return null
        return RouteTarget(entry.id, entry.name, entry.host, entry.port)
    }

    // A running job is kept unless a forced start or a restart is requested.
    fun startSync(force: Boolean = false, restart: Boolean = false) {
        if (!force && !restart) {
            val job = syncJob
            if (job != null && job.isActive) {
                return
            }
        }
        // Both a forced start and a restart drop the previous job before launching a new one. For
        // example, startSync() with an active job returns at the guard above, while
        // startSync(restart = true) goes on to launch again.
        if (force || restart) {
            syncJob?.e(null)
        }
        // The new job replaces syncJob. Only the force flag is passed into the task.
        syncJob = EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(this), null, null, DeviceSyncOrToggleTask(this, force, null, 2), 3)
    }

    suspend fun refreshSample(device: Detector) {
        val id = device.id
        val status = repository.fetchStatus(device)
        putSample(id, toSample(status))
    }

    fun putSample(id: Long, sample: SampleData) {
        // Replaces any earlier sample for the same id. For example, {1: A} with (1 to B) becomes
        // {1: B}.
        pingMap.value = pingMap.value + (id to sample)
    }

    suspend fun switchOn(device: Detector): RpcResult<*> {
        val info = repository.fetchSwitchInfo(device)
        val secondary = info.secondary
        // Devices without switch support get a plain setState(true).
        if (!info.supported) {
            return repository.setState(device, true)
        }
        val label = device.label
        val primary = info.primary
        // The branch follows which values are present: only secondary, both, or only primary. If
        // neither is present, the code falls through to setState(true), as it does for unsupported
        // devices. The label is passed only when a primary value exists.
        if (primary == null && secondary != null) {
            return repository.switchOnWithSecondary(device, secondary)
        }
        if (primary != null && secondary != null) {
            return repository.switchOnWithBoth(device, primary, secondary, label)
        }
        if (primary != null) {
            return repository.switchOnWithPrimary(device, primary, label)
        }
        return repository.setState(device, true)
    }

    fun updateDevice(device: Detector, primary: Int?, label: String, secondary: Int?) {
        if (!_scanning.value) {
            return
        }
        EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(this), null, null, DevicePresetSaveTask(this, device, primary, secondary, label, null, 0), 3)
    }

    fun addItem(device: Detector, config: RouteConfig) {
        val pending = _selectedDevice.value
        val id = device.id
        // A second addItem call for the same device is ignored while its id is still in the set.
        if (pending.contains(id)) {
            return
        }
        _selectedDevice.value = SetPlus.plus(_selectedDevice.value, id)
        _deviceInfo.value = MapHelpers.minus(id, _deviceInfo.value)
        EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(this), null, null, SwitchOnOrRefreshEffect(this, device, config, null, 13), 3)
    }

    fun requestToggle(device: Detector, enabled: Boolean) {
        if (!_scanning.value) {
            return
        }
        // The toggle runs in its own coroutine and is not tracked, so repeated requests can run at
        // the same time.
        EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(this), null, null, DeviceSyncOrToggleTask(enabled, this, device, null), 3)
    }

    // The device check (MutationCoroutine case 3, where this class is DeviceModel), started by the pull to refresh.
    // Per device id: null untested, true failed, false answered; the device's description; the ids its group check flagged.
    val checkResults = CheckState<Map<Long, Boolean?>>(emptyMap())
    val descriptions = CheckState<Map<Long, String>>(emptyMap())
    val flaggedIds = CheckState<Set<Long>>(emptySet())
    var checkJob: LaunchedJob? = null

    /** Starts the device check unless one is running. */
    fun checkDevices() {
        // A finished or cancelled job counts as not running, and neither does a null job, so
        // either case allows a new check.
        if (checkJob?.isActive == true) return
        checkJob = EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(this), null, null, MutationCoroutine(this, null), 3)
    }

    private companion object
}
