/*
 * Two overloads share this name and only the AlarmNotifier they reach. One rewrites a stored
 * configuration through the notifier's DAO. The other sends a JSON command through the notifier's
 * remote client and returns its typed result.
 */
package unnamed

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

// Loads the stored device and writes back one of its two value sets, chosen by mode
internal suspend fun ConfigUpdateContinuation(holder: ActionHolder, mode: Int, deviceName: String, state: Int?, extra: Int?) {
    val notifier = holder.notifier
    val id = holder.id

    // If no row has this id, the let block is skipped and nothing is written. Any mode other than
    // 1 fills the night fields. A null state marks the chosen set invalid; for example, mode 2
    // with a null state sets invalidNightTime.
    notifier.dao.findById(id)?.let { config ->
        val newConfig = if (mode == 1) config.copy(
            cdwThreshold = state,
            holdTime = extra,
            deviceId = deviceName,
            invalidSchedule = state == null,
        ) else config.copy(
            nstdLow = state,
            nstdHigh = extra,
            nightDeviceId = deviceName,
            invalidNightTime = state == null,
        )

        notifier.update(newConfig)
    }
}

// Sends "<deviceName>.SetConfig" with the LED night-mode settings to the given address
internal suspend fun ConfigUpdateContinuation(notifier: AlarmNotifier, address: String, deviceName: String, mode: Int, extra: List<String>): RpcResult<SetConfigResponse> {
    val cName = "$deviceName.SetConfig"

    // Nests the payload as config.leds.night_mode. brightness carries mode, and active_between
    // holds extra in list order.
    val command = buildJsonObject {
        putJsonObject("config") {
            putJsonObject("leds") {
                putJsonObject("night_mode") {
                    put("enable", true)
                    put("brightness", mode)
                    putJsonArray("active_between") {
                        extra.forEach { add(it) }
                    }
                }
            }
        }
    }

    return notifier.remoteClient.call(address, cName, command, SetConfigResponse.serializer())
}
