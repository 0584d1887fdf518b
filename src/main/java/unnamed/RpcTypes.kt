/*
 * Shared types of the RPC layer. They cover the RpcResult outcome and its aliases, the failure
 * kinds, what a raw POST yields, device info and the per-host pairing store. The TLS part pins one
 * server key. spkiPin hashes a certificate's public key, PinnedTrustManager compares the served
 * certificate's pin with the accepted one, and PinnedHostnameVerifier matches the host by name
 * alone. CertificateSuccess and CertificateFailure carry a pin read as RpcResult cases.
 */
package unnamed

import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.Response

/** Outcome of one RPC call. Other files name the cases CallSuccess / RpcSuccess, ResultError / RpcFailure, RpcError. */
sealed class RpcResult<out T> {
    /**
     * Open, like Failure, so that CertificateSuccess and CertificateFailure can extend it.
     */
    open class Success<out T>(val data: T) : RpcResult<T>()

    open class Failure(val reason: ErrorKind) : RpcResult<Nothing>()

    class Error(val message: String, val code: Int) : RpcResult<Nothing>()

    /** Null on success, else this result. */
    val error get() = takeIf { it !is Success }
}

/**
 * These are aliases only: CallSuccess, RpcSuccess and Success are one class, so a when over
 * RpcResult covers them with one branch.
 */
typealias CallSuccess<T> = RpcResult.Success<T>
typealias RpcSuccess<T> = RpcResult.Success<T>
typealias ResultError = RpcResult.Failure
typealias RpcFailure = RpcResult.Failure
typealias RpcError = RpcResult.Error
typealias FailureReason = ErrorKind
typealias JsonRpcRequest = RpcRequest
typealias JsonRpcResponse = RpcEnvelope
typealias SetConfigResponse = SetConfigResult
typealias DiscoveredDevice = DeviceInfo

/**
 * Returns the data of a Success and null otherwise; a Success holding null also gives null.
 */
fun <T> dataOrNull(r: RpcResult<T>) = (r as? RpcResult.Success)?.data

/** Failure kinds; the add-device screen picks its error text by ordinal. */
enum class ErrorKind {
    /**
     * Texts are picked by ordinal, so inserting or reordering an entry shifts which text each kind
     * shows.
     */
    TIMEOUT, UNREACHABLE, MALFORMED_RESPONSE, NOT_SHELLY, GEN1_UNSUPPORTED,
    HTTPS_REQUIRED, CERT_CHANGED, PASSWORD_REQUIRED, PASSWORD_WRONG, THROTTLED
}

/**
 * The failures kept per host in PairingStore.errors; postRpc sets PASSWORD_REQUIRED and
 * PASSWORD_WRONG.
 */
enum class PairingError { PASSWORD_WRONG, HTTPS_REQUIRED, CERT_CHANGED, PASSWORD_REQUIRED }

/** What postRpc got: a response to read, or a failure already classified. */
sealed class HttpOutcome {
    /**
     * The response is still open, and whoever reads it must close it.
     */
    class Received(val response: Response) : HttpOutcome()
    class Failed(val kind: ErrorKind) : HttpOutcome()
}

/** Device info read when a device is added: its name, switch channels and id (its cloud id). */
data class DeviceInfo(val name: String?, val channels: List<Int>, val id: String? = null)

fun interface HostVerifiedListener {
    fun onHostVerified(host: String)
}

/** Per-host HTTPS pins and passwords (an override wins over the stored value), and pairing errors. */
class PairingStore {
    val certHashOverrides = ConcurrentHashMap<String, String>()
    val certHashes = ConcurrentHashMap<String, String>()
    val credentialOverrides = ConcurrentHashMap<String, String>()
    val credentials = ConcurrentHashMap<String, String>()
    /**
     * Holds whole-map snapshots, so a collector sees every host's error together.
     */
    val errors = MutableStateFlow(emptyMap<String, PairingError>())
    val verifiedHosts: MutableSet<String> = ConcurrentHashMap.newKeySet()
    var hostVerifiedListener = HostVerifiedListener {}

    /**
     * update reruns its lambda until its compare-and-set succeeds, so concurrent calls for
     * different hosts keep each other's entries. A null error removes the host; any other value
     * replaces its error.
     */
    fun setError(host: String, error: PairingError?) =
        errors.update { if (error == null) it - host else it + (host to error) }
}

/** The public-key pin of the TLS peek: "sha256/" + Base64 of the SHA-256 of the key. */
fun spkiPin(cert: X509Certificate) =
    "sha256/" + Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(cert.publicKey.encoded))

/**
 * A CertificateException subtype, so a pin mismatch can be caught separately from other
 * certificate failures.
 */
class CertificateMismatchException(message: String) : CertificateException(message)

/** Trusts only the server certificate whose public-key pin is [pin]. */
class PinnedTrustManager(private val pin: String) : X509TrustManager {
    // This manager never accepts a client certificate.
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = throw CertificateException()
    // Compares the pin of chain[0], the server's own certificate, with the accepted pin; any
    // difference throws CertificateMismatchException.
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        if (spkiPin(chain[0]) != pin) throw CertificateMismatchException("Certificat différent de celui accepté")
    }
    override fun getAcceptedIssuers() = arrayOf<X509Certificate>()
}

/** A pinned certificate stands for its host whatever names it carries. */
class PinnedHostnameVerifier(private val host: String) : HostnameVerifier {
    /**
     * An exact, case-sensitive string match with the host the verifier was built for.
     */
    override fun verify(hostname: String, session: SSLSession) = hostname == host
}

/** Result of the TLS peek: public-key pin and certificate fingerprint (hex pairs). */
data class CertificatePin(val pin: String, val fingerprint: String)

/**
 * The Success case for a pin read, under its own class name.
 */
class CertificateSuccess(pin: CertificatePin) : RpcResult.Success<CertificatePin>(pin)

class CertificateFailure(kind: ErrorKind) : RpcResult.Failure(kind)
