/*
 * Aliases and extension members that let the other files reach the add-device view model, the
 * pairing store, flows and pairs under their own names. Each one only forwards to an existing
 * property or call, so reads and writes go to the real state.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The add/edit view model and its repository under the other files' names. */
typealias AddDeviceViewModel = DeviceSetupViewModel
/**
 * DeviceDetailViewModel also resolves to DeviceSetupViewModel.
 */
typealias DeviceDetailViewModel = AddDeviceViewModel
typealias ButtonManager = AlarmNotifier

/** FetchDeviceStateCoroutine's names for the fetched info, its host, and the host the password was given for. */
var AddDeviceViewModel.cachedInfo: DiscoveredDevice?
    get() = discoveredDevice
    set(v) { discoveredDevice = v }
var AddDeviceViewModel.cachedHost: String?
    get() = pendingAddress
    set(v) { pendingAddress = v }
var AddDeviceViewModel.currentHost: String?
    get() = secondRequestTag
    set(v) { secondRequestTag = v }

/** The add-device code's names in the pairing store: per-host pin and password overrides. */
val PairingStore.values get() = certHashOverrides
val PairingStore.passwords get() = credentialOverrides
/** Clears the host's pairing error, so that a new password is sent. */
fun PairingStore.save(host: String) = setError(host, null)

/** A dotted IPv4 address. */
fun String.isIpAddress() = trim().split('.').let { p -> p.size == 4 && p.all { it.length in 1..3 && it.all(Char::isDigit) && it.toInt() <= 255 } }

suspend fun delayFor(ms: Long) = delay(ms)

/** StateFlow.value and compareAndSet under other names. */
fun <T> StateFlow<T>.getValue(): T = value
/**
 * Returns true and sets update only if the value was expect, as one atomic step.
 */
fun <T> MutableStateFlow<T>.h(expect: T, update: T) = compareAndSet(expect, update)

/** kotlin.Pair's first and second under short names. */
val <A> Pair<A, *>.e get() = first
val <B> Pair<*, B>.f get() = second

/** The TLS peek: BackgroundTaskCoroutine case 8, the public-key pin and fingerprint of the certificate on port 443, or UNREACHABLE. */
@Suppress("UNCHECKED_CAST")
fun probeTls(client: RpcClient, host: String) = BackgroundTaskCoroutine(client, host, null, 8).invokeSuspend(Unit) as RpcResult<CertificatePin>
