/*
 * Calls a cloud HTTP API. Every operation POSTs a form carrying the account key to the server URL
 * plus a path, then reads the JSON reply. fetchState and setSwitch both go through post, which
 * runs the blocking call on the IO dispatcher and logs refusals and network errors, turning both
 * into null. fetchState then reshapes the reply into one channel's object plus an online flag
 * before decoding it as CloudDeviceState.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The cloud client (ShellyCloudClient; DependencyProvider case 7): reads and switches a device by its
 * cloudId through the account's server and key (PrefsStore.cloudServer / cloudAuthKey).
 */
class Repository(@JvmField val httpClient: OkHttpClient, @JvmField val json: Json, @JvmField val logger: AppLogger) : UiStateHolder {
    /** Channel [switchId] of device [cloudId]; null when the server refuses the key or cannot be reached. */
    suspend fun fetchState(server: String, key: String, cloudId: String, switchId: Int): CloudDeviceState? {
        val data = post(server, key, "device/status", "id" to cloudId) ?: return null
        // A missing device_status or channel yields an empty object, so decoding then sees only
        // the online field. Example: switchId 0 reads the key switch:0.
        val channel = data["device_status"]?.jsonObject?.get("switch:$switchId")?.jsonObject ?: JsonObject(emptyMap())
        // Map addition lets the reply's top-level online value replace any online key inside the
        // channel object; when the reply has none, it defaults to false.
        return json.decodeFromJsonElement(CloudDeviceStateSerializer, JsonObject(channel + ("online" to (data["online"] ?: JsonPrimitive(false)))))
    }

    /** Turns channel [switchId] of device [cloudId] on or off; false when refused or unreachable. */
    suspend fun setSwitch(server: String, key: String, cloudId: String, switchId: Int, on: Boolean): Boolean =
        post(server, key, "device/relay/control", "id" to cloudId, "channel" to "$switchId", "turn" to if (on) "on" else "off") != null

    /** POSTs the form with auth_key; the reply's "data" when "isok" is true. */
    private suspend fun post(server: String, key: String, path: String, vararg fields: Pair<String, String>): JsonObject? = withContext(Dispatchers.IO) {
        val form = FormBody.Builder().add("auth_key", key)
        fields.forEach { form.add(it.first, it.second) }
        try {
            // trimEnd prevents a double slash: a server ending in '/' and the path device/status
            // join as server/device/status. use closes the response on every path out of the
            // block.
            httpClient.newCall(Request.Builder().url(server.trimEnd('/') + "/" + path).post(form.build()).build()).execute().use {
                val reply = json.parseToJsonElement(it.body!!.string()).jsonObject
                // Only an isok that is literally true counts as success. A missing or non-object
                // data becomes an empty object, so success never returns null, which is what
                // setSwitch tests.
                if (reply["isok"]?.jsonPrimitive?.booleanOrNull == true) return@withContext reply["data"] as? JsonObject ?: JsonObject(emptyMap())
                logger.log("WARN", "cloud", "$path → refusé (HTTP ${it.code})")
                null
            }
        } catch (e: IOException) {
            logger.log("WARN", "cloud", "$path → injoignable : ${e.message}")
            null
        }
    }

    companion object
}

/** The settings view model's name for the cloud client. */
interface UiStateHolder
