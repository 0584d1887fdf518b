/*
 * Both functions rebuild a remote script from its own live data: they evaluate a call that returns
 * CFG and STATE as JSON, turn CFG back into channel objects and keep STATE as raw text. Current
 * channel events are merged into those channels, and a formatter produces new script text. The
 * script is then stopped, given the new code, flashed and restarted, in that order. An unreadable
 * snapshot leaves the remote script untouched. An empty CFG deletes the script.
 */
package unnamed

import bravarel.hestia.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** Rebuild the button flash from the script's current CFG/STATE. */
suspend fun AlarmNotifier.realignButton(buttonKey: String, slotIndex: Int) {
    val resp = remoteClient.evaluate(buttonKey, slotIndex, "JSON.stringify({cfg:CFG,state:STATE})")
    // runCatching turns any throw into a null snapshot, including payload!! on a missing payload
    // and invalid JSON text. Each return@runCatching null drops the whole snapshot, so one
    // malformed channel discards every channel.
    val snapshot: Pair<List<ButtonFormat.ButtonChannel>, String>? = runCatching {
        val payload = ResponseUtil.parse(resp)?.payload
        val root = Json.parseToJsonElement(payload!!) as? JsonObject
        val cfgArr = root?.get("cfg") as? JsonArray
        // STATE is only read when CFG is already an array; both must be arrays, or the snapshot is
        // null.
        val stateArr = (if (cfgArr != null) root?.get("state") else null) as? JsonArray
        if (cfgArr != null && stateArr != null) {
            // STATE is passed on verbatim next to the rebuilt CFG, so their lengths must agree;
            // for example, 3 CFG entries with 2 STATE entries gives null and only a warning.
            if (cfgArr.size != stateArr.size) return@runCatching null  // CFG and STATE out of step
            val cfg = cfgArr.map { el ->
                val o = el as? JsonObject ?: return@runCatching null
                // switchId and name are required. durationSec, thresholdW and blockedOffToday may
                // be absent and become null, and blocked entries that parseEntry cannot read are
                // skipped instead of failing.
                val sw = o["switchId"]?.jsonPrimitive?.intOrNull ?: return@runCatching null
                val name = o["name"]?.jsonPrimitive?.contentOrNull ?: return@runCatching null
                ButtonFormat.ButtonChannel(
                    switchId = sw,
                    durationSec = o["durationSec"]?.jsonPrimitive?.intOrNull,
                    thresholdW = o["thresholdW"]?.jsonPrimitive?.intOrNull,
                    name = name,
                    blocked = (o["blocked"] as? JsonArray)?.mapNotNull { ButtonFormat.parseEntry(it) } ?: emptyList(),
                    blockedOffToday = o["blockedOffToday"]?.jsonPrimitive?.intOrNull,
                )
            }
            // STATE is re-serialized as JSON text and later handed unchanged to formatScript.
            cfg to stateArr.toString()
        } else null
    }.getOrNull()

    if (snapshot == null) {
        logger.log("WARN", "rpc", "Réalignement bouton @ $buttonKey : snapshot illisible, flash laissée en l'état")
        return
    }
    val (cfg, stateStr) = snapshot

    if (cfg.isEmpty()) {
        // No channel to watch: delete the script instead of an empty flash
        remoteClient.stop(buttonKey, slotIndex)
        remoteClient.deleteScript(buttonKey, slotIndex)
        logger.log("INFO", "rpc", "Script bouton supprimé (plus aucun canal) @ $buttonKey")
        return
    }

    // Refresh the flags of the flashed channels from their current events
    val title = ntfyTitle()
    val events = channelEvents(buttonKey)
    // Events are keyed by switchId. A channel with an event set takes both flags from it: a set
    // holding CUTOFF but not TIMER_END gives cutoff true and timerEnded false. A channel with no
    // entry keeps the values it was built with.
    val mine = cfg.map { ch ->
        val ev = events[ch.switchId]
        ch.copy(
            timerEnded = if (ev != null) ChannelEvent.TIMER_END in ev else ch.timerEnded,
            cutoff = if (ev != null) ChannelEvent.CUTOFF in ev else ch.cutoff,
        )
    }
    // When ntfyTitle returns null, both message texts are empty strings and the title passed to
    // the formatter is null.
    val start = if (title != null) context.getString(R.string.notif_button_timer_ended) else ""
    val end = if (title != null) ntfyCut() else ""
    val code = ButtonFormat.formatScript(mine, title, start, end, stateStr)

    // Stop must succeed before any code is written; if it is refused, nothing else is sent and the
    // old script keeps running.
    if (remoteClient.stop(buttonKey, slotIndex).error != null) {
        logger.log("WARN", "rpc", "Réalignement bouton @ $buttonKey : Stop refusé, flash laissée en l'état")
        return
    }
    // The script is already stopped at this point, so a failed putCode is followed by a restart to
    // bring the previous text back up.
    if (remoteClient.putCode(buttonKey, slotIndex, code).error != null) {
        logger.log("WARN", "rpc", "Réalignement bouton @ $buttonKey : PutCode refusé, redémarrage sur l'ancien texte")
        remoteClient.restart(buttonKey, slotIndex)
        return
    }
    // The results of flash and restart are not checked; the success log is written regardless.
    remoteClient.flash(buttonKey, slotIndex, true)
    remoteClient.restart(buttonKey, slotIndex)
    logger.log("INFO", "rpc", "Flash bouton réalignée @ $buttonKey (${cfg.size} canal(aux))")
}

/** Rebuild the presence flash from the script's current CFG/STATE. */
suspend fun AlarmNotifier.realignPresence(buttonKey: String, slotIndex: Int) {
    val resp = remoteClient.evaluate(buttonKey, slotIndex, "JSON.stringify({cfg:CFG,state:STATE})")
    val snapshot: Pair<List<PresenceFormat.PresenceChannel>, String>? = runCatching {
        val payload = ResponseUtil.parse(resp)?.payload
        val root = Json.parseToJsonElement(payload!!) as? JsonObject
        val cfgArr = root?.get("cfg") as? JsonArray
        val stateArr = (if (cfgArr != null) root?.get("state") else null) as? JsonArray
        if (cfgArr != null && stateArr != null) {
            if (cfgArr.size != stateArr.size) return@runCatching null  // CFG and STATE out of step
            val cfg = cfgArr.map { el ->
                val o = el as? JsonObject ?: return@runCatching null
                val sw = o["switchId"]?.jsonPrimitive?.intOrNull ?: return@runCatching null
                val name = o["name"]?.jsonPrimitive?.contentOrNull ?: return@runCatching null
                // Unlike the button path, a missing windows array rejects the snapshot, while
                // individual windows that parseWindow cannot read are dropped.
                val windows = o["windows"] as? JsonArray ?: return@runCatching null
                PresenceFormat.PresenceChannel(
                    switchId = sw,
                    name = name,
                    windows = windows.mapNotNull { PresenceFormat.parseWindow(it) },
                    present = true,
                )
            }
            cfg to stateArr.toString()
        } else null
    }.getOrNull()

    if (snapshot == null) {
        logger.log("WARN", "rpc", "Réalignement présence @ $buttonKey : snapshot illisible, flash laissée en l'état")
        return
    }
    val (cfg, stateStr) = snapshot

    if (cfg.isEmpty()) {
        remoteClient.stop(buttonKey, slotIndex)
        remoteClient.deleteScript(buttonKey, slotIndex)
        logger.log("INFO", "rpc", "Script présence supprimé (plus aucun canal) @ $buttonKey")
        return
    }

    val title = ntfyTitle()
    val events = channelEvents(buttonKey)
    val mine = cfg.map { ch ->
        val ev = events[ch.switchId]
        // present starts as true from parsing and becomes false only when the channel has an event
        // set without PRESENCE.
        ch.copy(present = if (ev != null) ChannelEvent.PRESENCE in ev else ch.present)
    }
    val active = if (title != null) context.getString(R.string.notif_ntfy_presence_started) else ""
    val inactive = if (title != null) context.getString(R.string.notif_ntfy_presence_ended) else ""
    val code = PresenceFormat.format(mine, title, active, inactive, stateStr)

    // Same stop, putCode, flash, restart order and failure handling as in realignButton.
    if (remoteClient.stop(buttonKey, slotIndex).error != null) {
        logger.log("WARN", "rpc", "Réalignement présence @ $buttonKey : Stop refusé, flash laissée en l'état")
        return
    }
    if (remoteClient.putCode(buttonKey, slotIndex, code).error != null) {
        logger.log("WARN", "rpc", "Réalignement présence @ $buttonKey : PutCode refusé, redémarrage sur l'ancien texte")
        remoteClient.restart(buttonKey, slotIndex)
        return
    }
    remoteClient.flash(buttonKey, slotIndex, true)
    remoteClient.restart(buttonKey, slotIndex)
    logger.log("INFO", "rpc", "Flash présence réalignée @ $buttonKey (${cfg.size} canal(aux))")
}
