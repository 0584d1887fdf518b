/*
 * Sends one JSON-RPC request to a host and turns every outcome into an RpcResult. A host with a
 * known certificate hash gets a cached HTTPS client pinned to that hash, and any other host uses
 * the shared base client over plain HTTP. Calls with credentials go through postRpc under a
 * per-host Mutex. The response is checked for throttling and redirects, then decoded into an
 * envelope and the caller's type, updating pairing errors and verified hosts along the way.
 * Network and TLS exceptions become TIMEOUT, UNREACHABLE or CERT_CHANGED failures.
 */
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.TrustManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Effectue l'appel RPC concret vers [host] et convertit la réponse en [RpcResult].
 */
internal suspend fun <T> RpcClient.callRpcResult(
    methodName: String,
    params: JsonElement,
    host: String,
    resultSerializer: KSerializer<T>
): RpcResult<T> {
    return try {
        val id = requestIds.getAndIncrement()
    val jsonrpc = JsonRpcRequest(id, methodName, params)
    val body = json.encodeToString(JsonRpcRequest.serializer(), jsonrpc)

    // Override maps win over stored pairing data, for the certificate hash here and for the
    // credential below.
    val expectedHash = pairing.certHashOverrides[host]
        ?: pairing.certHashes[host]

    val engine = if (expectedHash != null) {
        val key = "$host#$expectedHash"
        // The key joins host and hash, so a changed hash builds a new client instead of reusing
        // one pinned to the old value.
        pinnedClients.getOrPut(key) {
            val trustManager = PinnedTrustManager(expectedHash)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

            baseClient.value.newBuilder()
                .sslSocketFactory(sslContext.socketFactory, trustManager)
                .hostnameVerifier(PinnedHostnameVerifier(host))
                .build()
        }
    } else {
        baseClient.value
    }

    val url = if (expectedHash != null) "https://$host/rpc" else "http://$host/rpc"

    val pinnedFp = pairing.credentialOverrides[host]
        ?: pairing.credentials[host]

    if (pinnedFp != null) {
        val currentErr = pairing.errors.value[host]
        // A recorded wrong-password error returns at once, before any request is sent.
        if (currentErr == PairingError.PASSWORD_WRONG) {
            return RpcResult.Failure(ErrorKind.PASSWORD_WRONG)
        }
    }

    // Les appels authentifiés vers un même hôte passent l'un après l'autre.
    val startedAt = System.currentTimeMillis()
    val response = if (pinnedFp == null) {
        postRpc(engine, host, url, body, null, methodName)
    } else {
        // One Mutex is created per host on first use, and unlock sits in finally so a throwing
        // postRpc cannot leave the host locked.
        val handle = hostLocks.getOrPut(host) { Mutex() }
        handle.lock()
        try {
            postRpc(engine, host, url, body, pinnedFp, methodName)
        } finally {
            handle.unlock(null)
        }
    }

    if (response is HttpOutcome.Failed) return RpcResult.Failure(response.kind)
    val successResponse = (response as HttpOutcome.Received).response

    successResponse.use { resp ->
        val durationMs = System.currentTimeMillis() - startedAt

        if (pinnedFp != null && resp.isSuccessful) {
            // add returns true only when the host enters the set, so the listener fires once per
            // host while it stays there.
            if (pairing.verifiedHosts.add(host)) {
                pairing.hostVerifiedListener.onHostVerified(host)
            }
        }

        if (resp.code == 429) {
            log.warn("$methodName @ $host → l'appareil limite temporairement les connexions (429)")
            return RpcResult.Failure(ErrorKind.THROTTLED)
        }

        if (resp.isRedirect) {
            val location = resp.headers["Location"] ?: ""
            if (location.startsWith("https://", ignoreCase = true)) {
                log.warn("$methodName @ $host → HTTPS exigé par l'appareil (${resp.code}, ${durationMs}ms)")
                pairing.setError(host, PairingError.HTTPS_REQUIRED)
                return RpcResult.Failure(ErrorKind.HTTPS_REQUIRED)
            }
            log.warn("$methodName @ $host → redirection inattendue ${resp.code} (${durationMs}ms)")
            return RpcResult.Failure(ErrorKind.MALFORMED_RESPONSE)
        }

        // This clears the host's error for any response that is neither 429 nor a redirect, HTTP
        // error statuses included, since from here only the body is checked.
        pairing.setError(host, null)

        val rawBody = resp.body?.string() ?: ""

        val envelope = try {
            json.decodeFromString(JsonRpcResponse.serializer(), rawBody)
        } catch (e: Throwable) {
            log.warn("$methodName @ $host → réponse illisible (${durationMs}ms)")
            return RpcResult.Failure(ErrorKind.MALFORMED_RESPONSE)
        }

        if (envelope.error != null) {
            val err = envelope.error
            log.warn("$methodName @ $host → erreur ${err.code} (${durationMs}ms)")
            return RpcResult.Error(err.message, err.code)
        }

        val good = try {
            // A null or JSON-null result is decoded as an empty object, so result types whose
            // fields all have defaults still decode.
            val resultElem = if (envelope.result == null || envelope.result == JsonNull) {
                JsonObject(emptyMap())
            } else {
                envelope.result
            }
            json.decodeFromJsonElement(resultSerializer, resultElem)
        } catch (e: Throwable) {
            log.warn("$methodName @ $host → résultat inattendu (${durationMs}ms)")
            return RpcResult.Failure(ErrorKind.MALFORMED_RESPONSE)
        }

        // Only successful calls are logged at INFO, and methods in quietMethods are skipped.
        if (methodName !in RpcClient.quietMethods) {
            log.write("INFO", "rpc", "$methodName @ $host → ${resp.code} (${durationMs}ms)")
        }

        return RpcResult.Success(good)
    }
    } catch (e: SocketTimeoutException) {
        // SocketTimeoutException extends InterruptedIOException, so this earlier clause gives
        // socket timeouts their own log text.
        log.warn("$methodName @ $host → timeout")
        RpcResult.Failure(ErrorKind.TIMEOUT)
    } catch (e: InterruptedIOException) {
        // Le dépassement du callTimeout arrive sous forme d'InterruptedIOException, pas de SocketTimeoutException.
        log.warn("$methodName @ $host → timeout (callTimeout)")
        RpcResult.Failure(ErrorKind.TIMEOUT)
    } catch (e: java.net.ConnectException) {
        log.warn("$methodName @ $host → injoignable")
        RpcResult.Failure(ErrorKind.UNREACHABLE)
    } catch (e: javax.net.ssl.SSLException) {
        // Cherche dans la chaîne des causes un refus du certificat épinglé.
        val certChanged = generateSequence<Throwable>(e) { it.cause }.any { it is CertificateMismatchException }
        // A mismatch is recorded as CERT_CHANGED on the host, while other TLS failures return
        // UNREACHABLE and leave pairing errors alone.
        if (certChanged) {
            log.warn("$methodName @ $host → certificat différent de celui accepté")
            pairing.setError(host, PairingError.CERT_CHANGED)
            RpcResult.Failure(ErrorKind.CERT_CHANGED)
        } else {
            log.warn("$methodName @ $host → échec TLS : ${e.javaClass.simpleName}")
            RpcResult.Failure(ErrorKind.UNREACHABLE)
        }
    } catch (e: java.io.IOException) {
        // Any other IOException maps to UNREACHABLE, and exceptions outside IOException are not
        // caught here.
        log.warn("$methodName @ $host → échec réseau : ${e.javaClass.simpleName}")
        RpcResult.Failure(ErrorKind.UNREACHABLE)
    }
}
