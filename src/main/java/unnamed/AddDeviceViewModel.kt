/*
 * Drives a form for adding a device or editing a stored one, with every field kept in one
 * AddDeviceUiState in stateFlow and exposed read-only as uiState. Each setter and step changes
 * that state by copying it. Discover checks the input and then fetches info for the typed host:
 * success caches the device and the host it came from, an HTTPS error leads to a TLS probe, and a
 * password error shows a prompt. Submit checks the input, sets the saving flag and hands off to
 * FetchDeviceStateCoroutine, while addDevice passes the cached device to the repository. In edit
 * mode, init loads the stored row and the baselines that hasUnsavedChanges compares against.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bravarel.hestia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceSetupViewModel(
    @JvmField val repository: ButtonManager,
    @JvmField val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModelBase() {

    /**
     * Non-null only for an existing device; it sets editing mode in the first state and starts
     * runInitialLoad.
     */
    val deviceId: Long? = savedStateHandle["deviceId"]
    val scrollToFirmware: Boolean = savedStateHandle["scrollToFirmware"] ?: false
    /**
     * discoveredDevice and pendingAddress are set together on a successful fetch and cleared
     * together on every failure, so pendingAddress names the host the cached info belongs to.
     */
    @JvmField var discoveredDevice: DiscoveredDevice? = null
    /**
     * Compared with the trimmed host in addDevice, and passed to forgetDevice in onCleared when
     * set.
     */
    @JvmField var firstRequestTag: String? = null
    @JvmField var pendingAddress: String? = null
    @JvmField var secondRequestTag: String? = null
    /**
     * isEditing and showAdvanced both start true in edit mode and false when adding.
     */
    @JvmField val stateFlow = MutableStateFlowAdapter(
        AddDeviceUiState(isEditing = deviceId != null, showAdvanced = deviceId != null)
    )
    @JvmField var availableOptions: List<Detector> = emptyList()
    /**
     * Baselines for hasUnsavedChanges: the name, host and type are set by runInitialLoad, and
     * without it they stay blank, blank and PLUG.
     */
    private var initialName = ""
    private var initialHost = ""
    private var initialType = DeviceType.PLUG
    private var originalUsername: String? = null
    private var originalPassword: String? = null
    private var originalToken: String? = null
    @JvmField var selectedOption: JobWithCancel? = null
    @JvmField var lastNetworkName: String? = null
    @JvmField var pendingTag: String? = null
    @JvmField var initJob: Job? = null
    val uiState = stateFlow.asStateFlow()

    init {
        if (deviceId != null) {
            // The load runs asynchronously, so the form shows the defaults until it finishes.
            initJob = viewModelScope.launch { runInitialLoad(deviceId) }
        }
    }

    suspend fun addDevice(options: List<Int>) {
        val state = stateFlow.value
        // Without a discovered device nothing is saved and the state is left as it is.
        val device = discoveredDevice ?: return
        // Info found at another address than the form's is fetched again for the form's address.
        if (pendingAddress != state.host.trim()) return submitDevice(state)

        // lastNetworkName is sent only when firstRequestTag equals the trimmed host. The password
        // is sent only when the prompt is shown, the password is non-empty and secondRequestTag
        // equals the host; otherwise both are null.
        val addedId = repository.addDevice(
            name = state.name.trim(),
            address = state.host.trim(),
            deviceType = state.deviceType,
            discoveredDevice = device,
            credentials = options,
            elionUsername = lastNetworkName.takeIf { firstRequestTag == state.host.trim() },
            password = state.password
                .takeIf { state.showPasswordPrompt && state.password.isNotEmpty() && secondRequestTag == state.host.trim() }
        )
        // An id of 0 reports an existing device: saving stops with an error and isDone stays
        // false, so the form stays open.
        if (addedId.toInt() == 0) {
            stateFlow.update { s ->
                s.copy(
                    isSaving = false,
                    messageRes = UiMessage(R.string.error_device_exists),
                    infoMessage = null
                )
            }
            return
        }
        // Sync starts only after a non-zero id comes back.
        repository.startSync()
        // The device's own name wins unless it is null or blank, in which case the trimmed form
        // name is shown.
        val displayName = device.name?.takeIf { it.isNotBlank() } ?: state.name.trim()
        flashMessage(displayName)
    }

    private suspend fun fetchDeviceInfo(host: String) {
        // Each branch below clears this flag.
        stateFlow.update { it.copy(isFetchingInfo = true) }

        when (val r = repository.remoteClient.getDeviceInfo(host)) {
            is CallSuccess -> {
                val device = r.data
                discoveredDevice = device
                pendingAddress = host
                val detectedName = device.name?.takeIf { it.isNotBlank() }
                // A detected name replaces the typed name only when it is non-blank.
                stateFlow.update {
                    it.copy(
                        isFetchingInfo = false,
                        name = detectedName ?: it.name,
                        detectedDeviceName = detectedName,
                    )
                }
            }

            else -> when ((r as? ResultError)?.reason) {
                ErrorKind.HTTPS_REQUIRED -> {
                    // The device requires HTTPS: drop the fetched device info and probe TLS instead.
                    discoveredDevice = null
                    pendingAddress = null
                    stateFlow.update {
                        it.copy(
                            isFetchingInfo = false,
                            detectedDeviceName = null
                        )
                    }
                    // updateUrl false is passed on into the state along with the probe result.
                    probeConnection(host, updateUrl = false)
                }

                // Clearing the cache makes addDevice return early, and the prompt lets
                // setPassword's value reach addDevice.
                ErrorKind.PASSWORD_REQUIRED -> {
                    discoveredDevice = null
                    pendingAddress = null
                    stateFlow.update {
                        it.copy(
                            isFetchingInfo = false,
                            detectedDeviceName = null,
                            showPasswordPrompt = true
                        )
                    }
                }

                else -> {
                    discoveredDevice = null
                    pendingAddress = null
                    stateFlow.update { it.copy(isFetchingInfo = false, detectedDeviceName = null) }
                }
            }
        }
    }

    override fun onCleared() {
        firstRequestTag?.let { repository.forgetDevice(it) }
        secondRequestTag?.let { repository.forgetDevice(it) }
    }

    /**
     * The state is read before isSaving is set, so submitDevice sees the values as they were when
     * submit was called.
     */
    fun submit() {
        if (!validateInput()) return
        val state = stateFlow.value
        stateFlow.update { it.copy(isSaving = true, messageRes = null) }
        viewModelScope.launch { submitDevice(state) }
    }

    private suspend fun flashMessage(name: String) {
        stateFlow.update { it.copy(isSaving = false, typedMessage = name) }
        // The name stays on screen for FEEDBACK_DELAY_MS (3000 ms) before isDone is set.
        delayFor(FEEDBACK_DELAY_MS)
        stateFlow.update { it.copy(isDone = true) }
    }

    fun hasUnsavedChanges(state: AddDeviceUiState): Boolean {
        // && binds tighter than ||, so the first term is (!isEditing && showAdvanced): when
        // adding, opening the advanced section counts as a change on its own, and in edit mode
        // that term is always false.
        return !state.isEditing && state.showAdvanced ||
                state.name != initialName ||
                state.host != initialHost ||
                state.deviceType != initialType ||
                state.username != originalUsername ||
                state.authPassword != originalPassword ||
                state.elionToken != originalToken
    }

    private suspend fun probeConnection(host: String, updateUrl: Boolean) {
        stateFlow.update { it.copy(isProbing = true) }

        // probeTls runs on the IO dispatcher, off the caller's thread.
        val result = withContext(Dispatchers.IO) {
            probeTls(repository.remoteClient, host)
        }

        when (result) {
            is CallSuccess -> {
                stateFlow.update {
                    it.copy(
                        tlsPeekResult = result.data,
                        updateUrl = updateUrl,
                        isProbing = false
                    )
                }
            }

            else ->
                stateFlow.update { it.copy(messageRes = UiMessage(R.string.tls_peek_failed), isProbing = false) }
        }
    }

    fun setName(value: String) {
        // isDirty is computed from the copy that already holds the new name.
        stateFlow.update { s ->
            s.copy(name = value, nameError = null, messageRes = null)
                .let { it.copy(isDirty = hasUnsavedChanges(it)) }
        }
    }

    fun setPassword(value: String) {
        // This is the prompt password, not the authPassword that hasUnsavedChanges compares, so
        // isDirty is not recomputed.
        stateFlow.update { it.copy(messageRes = null, password = value) }
    }

    fun discover() {
        if (!validateInput()) return
        // The host is trimmed here before the launch, so the fetch uses the value from the moment
        // of the call.
        val host = stateFlow.value.host.trim()
        viewModelScope.launch { fetchDeviceInfo(host) }
    }

    fun validateInput(): Boolean {
        val state = stateFlow.value
        // Both errors are worked out before a single update, so the name and host errors show
        // together; for the host, blank is checked before isIpAddress.
        val nameError = when {
            state.name.isBlank() -> UiMessage(R.string.error_name_required)
            else -> null
        }
        val hostError = when {
            state.host.isBlank() -> UiMessage(R.string.error_ip_required)
            !state.host.isIpAddress() -> UiMessage(R.string.error_ip_invalid)
            else -> null
        }
        stateFlow.update { it.copy(nameError = nameError, hostError = hostError) }
        return nameError == null && hostError == null
    }

    // Members the other files call
    /** Edit mode: the stored rows of the device's address fill the form. */
    private suspend fun runInitialLoad(id: Long) {
        val device = repository.dao.findById(id) ?: return
        // This keeps every stored row with the same ipAddress, including the device itself.
        availableOptions = repository.dao.getAll().filter { it.ipAddress == device.ipAddress }
        pendingTag = device.ipAddress
        initialName = device.name
        initialHost = device.ipAddress
        initialType = device.type
        // The address's other parts as RpcCall builds the URL: https on 443 once a certificate is pinned.
        val https = device.certPin != null
        // typeChosen is true because the type comes from storage rather than from a choice in the
        // form.
        stateFlow.update { it.copy(name = device.name, host = device.ipAddress, deviceType = device.type, typeChosen = true, certPin = device.certPin,
            scheme = if (https) "https" else "http", port = if (https) "443" else "80", path = "/rpc") }
        loadEditState(device)
    }

    /**
     * Delegates to FetchDeviceStateCoroutine with the trimmed host and runs it on viewModelScope.
     */
    private suspend fun submitDevice(state: AddDeviceUiState) = FetchDeviceStateCoroutine(this, state.host.trim())(viewModelScope)

    suspend fun reconnect(host: String, updateUrl: Boolean) = probeConnection(host, updateUrl)
    fun onNameChange(value: String) = setName(value)
    fun onPasswordChange(value: String) = setPassword(value)

    companion object {
        private const val FEEDBACK_DELAY_MS = 3000L
        // Static entry points that forward to the private members of the given view model.
        suspend fun fetchDeviceInfo(vm: AddDeviceViewModel, host: String) = vm.fetchDeviceInfo(host)
        /** A single channel is saved at once, with no selection shown. */
        suspend fun openChannels(vm: AddDeviceViewModel, channels: List<Int>) = vm.addDevice(channels)
    }
}
