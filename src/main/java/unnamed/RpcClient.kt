/*
 * Speaks JSON-RPC to the devices over OkHttp. Each public method names an RPC method, builds its
 * params object with obj and el, and hands both, with a result serializer, to callRpcResult, which
 * yields an RpcResult. postRpc is the single POST step: it runs on the IO dispatcher and answers a
 * 401 challenge once with a Digest header built by digest. Pairing state lives in the shared
 * PairingStore, and postRpc records password failures there. Concurrent maps keyed by string hold
 * OkHttp clients and mutexes, and baseClient is derived lazily from the injected client.
 */
package unnamed

import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** JSON-RPC client of the devices (`POST http(s)://HOST/rpc`); the transport is callRpcResult in RpcCall.kt. */
class RpcClient(http: OkHttpClient, val json: Json, @JvmField val logger: AppLogger, val clock: Clock) {
    /**
     * Atomic, so concurrent calls can draw from it without a lock; its first value is 1.
     */
    val requestIds = AtomicInteger(1)
    /**
     * One store per client; postRpc writes the PASSWORD_REQUIRED and PASSWORD_WRONG errors into
     * it, keyed by host.
     */
    val pairing = PairingStore()
    /**
     * Concurrent maps, since calls for different hosts can run at the same time on the IO
     * dispatcher.
     */
    val pinnedClients = ConcurrentHashMap<String, OkHttpClient>()
    /**
     * Built on first use from the constructor's client and keeps its settings. A 3xx reply, plain
     * or TLS, comes back as the response and is not followed.
     */
    val baseClient = lazy { http.newBuilder().followRedirects(false).followSslRedirects(false).build() }
    val hostLocks = ConcurrentHashMap<String, Mutex>()
    /**
     * A getter over logger, so log.warn resolves to the member extension below.
     */
    val log get() = logger

    /**
     * Member extension that writes at level WARN under tag rpc through AppLogger.log.
     */
    fun AppLogger.warn(message: String) = this.log("WARN", "rpc", message)
    fun AppLogger.write(level: String, tag: String, message: String) = this.log(level, tag, message)

    /** One POST; a 401 is answered once with HTTP Digest (SHA-256, user "admin") when a password is known. */
    suspend fun postRpc(client: OkHttpClient, host: String, url: String, body: String, credential: String?, method: String): HttpOutcome =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
            // execute blocks the thread, which is why the call runs on the IO dispatcher; I/O
            // exceptions are not caught here and reach the caller.
            var response = client.newCall(request).execute()
            if (response.code == 401) {
                // When the header is absent, the challenge is empty and digest then finds no realm
                // or nonce.
                val challenge = response.header("WWW-Authenticate") ?: ""
                // The 401 body is never read; closing it frees the connection before the retry or
                // the early return.
                response.close()
                // When no password is known, no retry is made and the host is marked as needing
                // one.
                if (credential == null) {
                    pairing.setError(host, PairingError.PASSWORD_REQUIRED)
                    return@withContext HttpOutcome.Failed(ErrorKind.PASSWORD_REQUIRED)
                }
                // Sends the same request again with the Authorization header added; this retry
                // happens only once, whatever the answer.
                response = client.newCall(request.newBuilder().header("Authorization", digest(challenge, credential)).build()).execute()
                if (response.code == 401) {
                    response.close()
                    log.warn("$method @ $host → mot de passe refusé")
                    pairing.setError(host, PairingError.PASSWORD_WRONG)
                    return@withContext HttpOutcome.Failed(ErrorKind.PASSWORD_WRONG)
                }
            }
            // Any other status is handed back unread and still open, and that includes a first
            // answer that was not 401. The caller has to read and close it.
            HttpOutcome.Received(response)
        }

    /**
     * Builds the Digest Authorization value for the fixed user admin, URI /rpc and method POST.
     * HA1 is the SHA-256 of admin:realm:password, and HA2 is the SHA-256 of POST:/rpc. The
     * response is the SHA-256 of HA1:nonce:00000001:cnonce:auth:HA2, all in lowercase hex.
     */
    private fun digest(challenge: String, password: String): String {
        // Collects name=value pairs, quoted or not, and a value stops at a quote or a comma. For
        // realm="r", nonce="n", algorithm=SHA-256 it yields realm→r, nonce→n, algorithm→SHA-256. A
        // repeated name keeps its last value, and a missing realm or nonce interpolates as the
        // text null.
        val p = Regex("(\\w+)=\"?([^\",]*)").findAll(challenge).associate { it.groupValues[1] to it.groupValues[2] }
        // Hex of the 32-byte digest at two digits per byte, so always 64 characters.
        fun h(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
        // A fresh client nonce for every header; the nonce count stays 00000001 because each
        // header is sent only once.
        val cnonce = UUID.randomUUID().toString()
        val response = h("${h("admin:${p["realm"]}:$password")}:${p["nonce"]}:00000001:$cnonce:auth:${h("POST:/rpc")}")
        return "Digest username=\"admin\", realm=\"${p["realm"]}\", nonce=\"${p["nonce"]}\", uri=\"/rpc\", " +
            "algorithm=SHA-256, qop=auth, nc=00000001, cnonce=\"$cnonce\", response=\"$response\""
    }

    /**
     * Maps a Kotlin value to JSON. Elements pass through, so nested obj results and pre-encoded
     * lists keep their shape. Numbers, booleans and strings become primitives, and lists convert
     * item by item. Anything else, a null or a map included, becomes JsonNull.
     */
    private fun el(v: Any?): JsonElement = when (v) {
        is JsonElement -> v
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is String -> JsonPrimitive(v)
        is List<*> -> JsonArray(v.map(::el))
        else -> JsonNull
    }

    /** Params object; null values are left out. */
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject(kv.filter { it.second != null }.associate { (k, v) -> k to el(v) })

    /**
     * Builds params from the pairs with obj, so an optional argument left null is simply not sent.
     * For example, setSwitch(h, 0, true) sends {"id":0,"on":true} with no toggle_after.
     */
    private suspend fun <T> rpc(host: String, method: String, s: KSerializer<T>, vararg kv: Pair<String, Any?>) =
        callRpcResult(method, obj(*kv), host, s)

    /**
     * The same path, for callers that build their own params element.
     */
    suspend fun <T> call(host: String, method: String, params: JsonElement, serializer: KSerializer<T>) =
        callRpcResult(method, params, host, serializer)

    /** Shelly.GetDeviceInfo for the name, Shelly.GetComponents for the switch channels. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDeviceInfo(host: String): RpcResult<DeviceInfo> {
        // Runs first; if it fails, the method returns before Shelly.GetComponents is tried.
        val info = rpc(host, "Shelly.GetDeviceInfo", DeviceInfoResultSerializer)
        // The cast changes only the static type: Failure and Error are RpcResult<Nothing>, so the
        // same object is returned.
        if (info !is RpcResult.Success) return info as RpcResult<Nothing>
        val components = getComponents(host)
        if (components !is RpcResult.Success) return components as RpcResult<Nothing>
        // Keeps component keys of the form switch:N and takes N after the 7-character prefix.
        // switch:0 and switch:1 give [0, 1], while input:0, a null key or switch:x are dropped.
        val channels = components.data.components.mapNotNull { it.key?.takeIf { k -> k.startsWith("switch:") }?.substring(7)?.toIntOrNull() }
        // Name and id come from GetDeviceInfo; the channels come from GetComponents.
        return RpcResult.Success(DeviceInfo(info.data.name, channels, info.data.id))
    }

    suspend fun fetchInfo(host: String) = getDeviceInfo(host)
    suspend fun getComponents(host: String) = rpc(host, "Shelly.GetComponents", ComponentsResultSerializer)
    suspend fun getStatus(host: String) = rpc(host, "Shelly.GetStatus", ShellyFullStatusSerializer)
    suspend fun checkForUpdate(host: String) = rpc(host, "Shelly.CheckForUpdate", CheckForUpdateResultSerializer)
    /**
     * Always asks for the stable stage.
     */
    suspend fun update(host: String) = rpc(host, "Shelly.Update", JsonObject.serializer(), "stage" to "stable")
    suspend fun sysStatus(host: String) = rpc(host, "Sys.GetStatus", SysStatusSerializer)
    /**
     * Nests objects, so params become {"config":{"device":{"name":name}}}; el passes the inner
     * objects through unchanged.
     */
    suspend fun setDeviceName(host: String, name: String) =
        rpc(host, "Sys.SetConfig", SetConfigResultSerializer, "config" to obj("device" to obj("name" to name)))

    suspend fun setSwitch(host: String, id: Int, on: Boolean, toggleAfter: Double? = null) =
        rpc(host, "Switch.Set", SwitchSetResultSerializer, "id" to id, "on" to on, "toggle_after" to toggleAfter)
    suspend fun switchStatus(host: String, id: Int) = rpc(host, "Switch.GetStatus", SwitchStatusResultSerializer, "id" to id)
    suspend fun switchConfig(host: String, id: Int) = rpc(host, "Switch.GetConfig", SwitchConfigResultSerializer, "id" to id)
    suspend fun setSwitchName(host: String, id: Int, name: String) =
        rpc(host, "Switch.SetConfig", SetConfigResultSerializer, "id" to id, "config" to obj("name" to name))

    suspend fun smokeStatus(host: String, id: Int) = rpc(host, "Smoke.GetStatus", SmokeStatusResultSerializer, "id" to id)
    suspend fun muteSmoke(host: String, id: Int) = rpc(host, "Smoke.Mute", JsonObject.serializer(), "id" to id)
    suspend fun temperatureStatus(host: String, id: Int) = rpc(host, "Temperature.GetStatus", TemperatureStatusResultSerializer, "id" to id)
    suspend fun powerStatus(host: String, id: Int) = rpc(host, "DevicePower.GetStatus", DevicePowerStatusResultSerializer, "id" to id)

    suspend fun cloudConfig(host: String) = rpc(host, "Cloud.GetConfig", CloudConfigResultSerializer)
    suspend fun cloudStatus(host: String) = rpc(host, "Cloud.GetStatus", CloudStatusResultSerializer)
    suspend fun setCloud(host: String, enable: Boolean) = rpc(host, "Cloud.SetConfig", SetConfigResultSerializer, "config" to obj("enable" to enable))
    /**
     * The method name is built from the argument: component Foo sends Foo.GetConfig with no
     * params.
     */
    suspend fun ledConfig(host: String, component: String) = rpc(host, "$component.GetConfig", LedUiConfigResultSerializer)

    suspend fun listScripts(host: String) = rpc(host, "Script.List", ScriptListResultSerializer)
    suspend fun createScript(host: String, name: String) = rpc(host, "Script.Create", ScriptCreateResultSerializer, "name" to name)
    /**
     * append is always sent, false unless given, because a Boolean here is never null.
     */
    suspend fun putCode(host: String, id: Int, code: String, append: Boolean = false) =
        rpc(host, "Script.PutCode", ScriptPutCodeResultSerializer, "id" to id, "code" to code, "append" to append)
    suspend fun fetch(host: String, id: Int) = rpc(host, "Script.GetCode", ScriptGetCodeResultSerializer, "id" to id)
    suspend fun evaluate(host: String, id: Int, code: String) = rpc(host, "Script.Eval", ScriptEvalResultSerializer, "id" to id, "code" to code)
    suspend fun stop(host: String, id: Int) = rpc(host, "Script.Stop", ScriptRunResultSerializer, "id" to id)
    suspend fun restart(host: String, id: Int) = rpc(host, "Script.Start", ScriptRunResultSerializer, "id" to id)
    suspend fun deleteScript(host: String, id: Int) = rpc(host, "Script.Delete", JsonObject.serializer(), "id" to id)
    suspend fun flash(host: String, id: Int, enable: Boolean) =
        rpc(host, "Script.SetConfig", SetConfigResultSerializer, "id" to id, "config" to obj("enable" to enable))

    suspend fun listSchedules(host: String) = rpc(host, "Schedule.List", ScheduleListResultSerializer)
    /**
     * json encodes calls with ScheduleCallSerializer into a JsonArray first, so el passes it
     * through unchanged.
     */
    suspend fun createSchedule(host: String, enable: Boolean, timespec: String, calls: List<ScheduleCall>) = rpc(host, "Schedule.Create",
        ScheduleCreateResultSerializer, "enable" to enable, "timespec" to timespec, "calls" to json.encodeToJsonElement(ListSerializer(ScheduleCallSerializer), calls))
    suspend fun deleteSchedule(host: String, id: Int) = rpc(host, "Schedule.Delete", ScheduleDeleteResultSerializer, "id" to id)

    suspend fun listWebhooks(host: String) = rpc(host, "Webhook.List", WebhookListResultSerializer)
    /**
     * enable is always sent as true, and urls becomes a JSON array of strings through el.
     */
    suspend fun createWebhook(host: String, cid: Int, event: String, name: String, urls: List<String>) = rpc(host, "Webhook.Create",
        WebhookCreateResultSerializer, "cid" to cid, "enable" to true, "event" to event, "name" to name, "urls" to urls)
    suspend fun deleteWebhook(host: String, id: Int) = rpc(host, "Webhook.Delete", JsonObject.serializer(), "id" to id)

    companion object {
        /** Status polls, not written to the diagnostic log on success. */
        val quietMethods = setOf("Shelly.GetStatus", "Switch.GetStatus", "Smoke.GetStatus", "Temperature.GetStatus", "DevicePower.GetStatus")
    }
}
