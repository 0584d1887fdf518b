/*
 * Applies a requested value to the device setup flow. In manual mode, meaning scanMode is false,
 * it stores the value in the repository cache under the trimmed manual address, records it on the
 * view model, starts fetching device info for that address and stops. In scan mode it applies the
 * value to the first available option, stamps the value on every option, and then updates the UI
 * state three times: first with the value, then with the checkFirmware result, then with the
 * loaded device info. Each update loop rebuilds a copy from the current state and repeats until
 * the call on stateFlow returns true.
 */
package unnamed

suspend fun SessionSyncContinuation(viewModel: DeviceSetupViewModel, request: ValueRequest) {
        val stateFlow = viewModel.stateFlow
        val repository = viewModel.repository
        if (!stateFlow.value.scanMode) {
            // Trimming keeps surrounding whitespace out of the cache key and the request tag. For
            // example, " dev " becomes "dev".
            val address = KotlinTextHelpers.trim(stateFlow.value.manualAddress).toString()
            repository.cache.values[address] = request.value
            viewModel.lastNetworkName = request.value
            viewModel.firstRequestTag = address
            DeviceSetupViewModel.fetchDeviceInfo(viewModel, address)
            return
        }

        // Only the first option receives applyValue and, later, loadDeviceInfo. With no options,
        // the function returns before any state change.
        val detected: Detector = CollectionShortcuts.firstOrNull(viewModel.availableOptions) ?: return
        repository.applyValue(detected, request.value)
        // Every option gets a copy carrying the requested value. The other arguments are left as
        // given.
        viewModel.availableOptions = (viewModel.availableOptions).map {
            Detector.copy(
                it,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                request.value,
                0,
                805306367
            )
        }

        while (true) {
            // Each attempt starts from the current state, so a change made elsewhere between
            // attempts is kept rather than overwritten.
            val oldValue = stateFlow.value
            val newValue = AddDeviceUiState.copy(
                oldValue,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                false,
                null,
                false,
                false,
                request.value,
                null,
                false,
                null,
                false,
                false,
                false,
                false,
                false,
                -1,
                510
            )
            if (stateFlow.h(oldValue, newValue)) break
        }

        // The firmware check covers all options, not only the first.
        val repoFirmware = repository.checkFirmware(viewModel.availableOptions)
        // Both casts throw ClassCastException if the result holds another type. pendingAddress is
        // set before the firmware result reaches the UI state.
        val firmwareAddress = repoFirmware.e as String
        val firmwareResult = repoFirmware.f as FirmwareInfo
        viewModel.pendingAddress = firmwareAddress

        while (true) {
            val oldValue3 = stateFlow.value
            val newValue3 = AddDeviceUiState.copy(
                oldValue3,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                firmwareResult,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                false,
                null,
                false,
                false,
                null,
                null,
                false,
                null,
                false,
                false,
                false,
                false,
                false,
                -524289,
                511
            )
            if (stateFlow.h(oldValue3, newValue3)) break
        }

        // The device info is loaded again on every retry of the state update.
        while (true) {
            val oldValue2 = stateFlow.value
            // If the update is retried, the repository is queried again and the newest result is
            // used.
            val deviceInfoResult = repository.loadDeviceInfo(detected)
            val newValue2 = AddDeviceUiState.copy(
                oldValue2,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                deviceInfoResult,
                false,
                null,
                false,
                false,
                null,
                null,
                false,
                null,
                false,
                false,
                false,
                false,
                false,
                -134217729,
                511
            )
            if (stateFlow.h(oldValue2, newValue2)) break
        }
    }
