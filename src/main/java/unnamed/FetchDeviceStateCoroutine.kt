/*
 * Loads device info for a host and moves the view model's UI state through loading, error,
 * password prompt or channel choice. It waits for initJob, stores a remembered password, reuses
 * cached info only when it came from the same host, and otherwise fetches through the repository
 * client. Every UI state change is a read, copy and compareAndSet loop that retries when another
 * writer got in between. With zero or one channel it opens channels directly; otherwise it offers
 * a selection with every channel preselected.
 */
package unnamed

import bravarel.hestia.R
import kotlinx.coroutines.CoroutineScope

/**
 * Implemented as a suspend function type, so an instance can be passed wherever a coroutine body
 * taking a CoroutineScope is expected.
 */
class FetchDeviceStateCoroutine(
    private val viewModel: DeviceDetailViewModel,
    private val host: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null initJob means there is nothing to wait for.
        viewModel.initJob?.join()
        val uiState = viewModel.stateFlow
        val repository = viewModel.repository
        val password = uiState.getValue().password
        val rememberPassword = uiState.getValue().rememberPassword
        // Saving a non-empty remembered password clears both cache fields, so the info is fetched
        // again with the new credentials.
        if (rememberPassword && password.length > 0) {
            val passwordStore = repository.passwordStore
            passwordStore.passwords.put(host, password)
            passwordStore.save(host)
            viewModel.currentHost = host
            viewModel.cachedInfo = null
            viewModel.cachedHost = null
        }
        var info = viewModel.cachedInfo
        // The cached info is only valid for the host it was fetched from
        if (viewModel.cachedHost != host) {
            info = null
        }
        if (info == null) {
            while (true) {
                val value = uiState.getValue()
                // compareAndSet fails if the state changed since getValue, and the loop then
                // re-reads and retries.
                if (uiState.compareAndSet(value, value.copy(isLoading = true, error = null))) {
                    break
                }
            }
            val result = repository.client.fetchInfo(host)
            if (result !is RpcSuccess) {
                // HTTPS_REQUIRED shows no error: loading stops and control passes to reconnect
                // with false.
                if (result is RpcFailure && result.reason == FailureReason.HTTPS_REQUIRED) {
                    while (true) {
                        val value = uiState.getValue()
                        if (uiState.compareAndSet(value, value.copy(isLoading = false))) {
                            break
                        }
                    }
                    viewModel.reconnect(host, false)
                    return
                }
                // PASSWORD_REQUIRED shows the prompt instead of an error text.
                if (result is RpcFailure && result.reason == FailureReason.PASSWORD_REQUIRED) {
                    while (true) {
                        val value = uiState.getValue()
                        if (uiState.compareAndSet(value, value.copy(isLoading = false, showPasswordPrompt = true))) {
                            break
                        }
                    }
                    return
                }
                while (true) {
                    val value = uiState.getValue()
                    val error = when (result) {
                        is RpcSuccess -> null
                        is RpcError -> ErrorText(R.string.error_rpc_generic, result.code)
                        is RpcFailure -> {
                            // Messages are chosen by ordinal, so the order of FailureReason
                            // constants must match these branches; ordinals 2 and 3 share one
                            // message.
                            val messageRes = when (result.reason.ordinal) {
                                0 -> R.string.error_timeout
                                1 -> R.string.error_unreachable
                                2, 3 -> R.string.error_not_shelly
                                4 -> R.string.error_gen1_unsupported
                                5 -> R.string.error_https_required
                                6 -> R.string.error_cert_changed
                                7 -> R.string.error_password_required
                                8 -> R.string.error_password_wrong
                                9 -> R.string.error_throttled
                                else -> throw NoWhenBranchMatchedException()
                            }
                            ErrorText(messageRes, null)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (uiState.compareAndSet(value, value.copy(isLoading = false, error = error))) {
                        break
                    }
                }
                return
            }
            info = result.data
            // Info and host are cached together so the host check above stays correct.
            viewModel.cachedInfo = info
            viewModel.cachedHost = host
        }
        while (true) {
            val value = uiState.getValue()
            if (uiState.compareAndSet(value, value.copy(isLoading = true, error = null))) {
                break
            }
        }
        val channels = info.channels
        // A device reporting no channels is treated as having the single channel 0.
        val list = if (channels.isEmpty()) FlowStatics.singletonList(0) else channels
        if (list.size == 1) {
            // With one channel the state is left with isLoading set to true here.
            DeviceDetailViewModel.openChannels(viewModel, list)
            return
        }
        while (true) {
            val value = uiState.getValue()
            // The selection starts with all listed channels chosen.
            val set = list.toSet()
            if (uiState.compareAndSet(
                    value,
                    value.copy(isLoading = false, channelSelection = ChannelSelection(info.name, list, set))
                )
            ) {
                break
            }
        }
    }
}
