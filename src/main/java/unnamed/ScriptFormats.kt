/*
 * Builds the source of two device scripts from channel lists and turns the window JSON they store
 * back into settings. formatScript and format each turn their channels into a CFG JSON array, and
 * pass it to header with a STATE literal, the notification target and two texts. They then append
 * their own script body, and both bodies call the post and inside helpers that header defines.
 * parseEntry and entry convert one TimeWindow to and from its compact JSON object, so windows
 * written into CFG can be read back.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Warning

/** Notification kinds of a switch channel; bit `ordinal` of devices.notifyMask turns one on. */
enum class ChannelEvent { PLANNING_START, PLANNING_END, CUTOFF, TIMER_END, PRESENCE }

/** The data of a successful call, if any. */
object ResponseUtil {
    /**
     * Any result other than Success gives null, and so does a Success whose data is null.
     */
    fun <T> parse(r: RpcResult<T>) = (r as? RpcResult.Success)?.data
}

val ScriptEvalResult.payload: String? get() = result

/** Minutes of the day [start, end) on the given days (0 = Sunday). */
data class TimeWindow(val days: List<Int>, val start: Int, val end: Int)

/**
 * The button script: a button press switches the channel on for durationSec (not inside a blocked
 * window, unless blocking is off today), power under thresholdW cuts it off; ends and cutoffs are
 * posted to ntfy and cutoffs stamped in STATE. CFG and STATE are JSON literals the app reads back.
 */
object ButtonFormat {
    const val SCRIPT = "hestia_button"

    /** The settings' move-down icon (ContentLambda's name for it). */
    @JvmStatic fun arrowDown() = Icons.Filled.KeyboardArrowDown

    data class ButtonChannel(
        val switchId: Int, val durationSec: Int?, val thresholdW: Int?, val name: String, val blocked: List<TimeWindow>,
        val blockedOffToday: Int?, val timerEnded: Boolean = true, val cutoff: Boolean = true,
    )

    /** {"d":[days],"s":start,"e":end}; null when malformed. */
    fun parseEntry(e: JsonElement): TimeWindow? = runCatching {
        val o = e.jsonObject
        /**
         * A missing key (the !! throws), an element that is not an object, or a value that is not
         * an integer lands in runCatching and yields null; for example,
         * {"d":[1,5],"s":480,"e":1020} gives Monday and Friday, 08:00 to 17:00.
         */
        TimeWindow(o["d"]!!.jsonArray.map { it.jsonPrimitive.int }, o["s"]!!.jsonPrimitive.int, o["e"]!!.jsonPrimitive.int)
    }.getOrNull()

    /**
     * Writes the same shape that parseEntry reads. The script's inside() matches minute m only
     * when s <= m < e, so a window cannot wrap midnight: s 1320 with e 360 never matches, and
     * 22:00 to 06:00 must be stored as two windows.
     */
    internal fun entry(w: TimeWindow) = buildJsonObject { put("d", JsonArray(w.days.map(::JsonPrimitive))); put("s", w.start); put("e", w.end) }

    /**
     * title becomes NTFY, and start and end become TXT[0] and TXT[1]; state is pasted verbatim as
     * STATE, so it must be a JS array literal holding one object with on and cutAt per channel, in
     * CFG order.
     */
    fun formatScript(channels: List<ButtonChannel>, title: String?, start: String, end: String, state: String): String {
        // A null durationSec or thresholdW is written as JSON null; the script tests it with !==
        // null and then skips the timer or the power cutoff for that channel.
        val cfg = channels.map {
            buildJsonObject {
                put("switchId", it.switchId); put("durationSec", it.durationSec); put("thresholdW", it.thresholdW); put("name", it.name)
                put("blocked", JsonArray(it.blocked.map(::entry))); put("blockedOffToday", it.blockedOffToday)
                put("timerEnded", it.timerEnded); put("cutoff", it.cutoff)
            }
        }
        // For each status event at most one branch runs. A button turn-on starts toggle_after
        // unless the time is inside a blocked window and blockedOffToday differs from today's day
        // of month. An off event posts TXT[0] only if no cutoff was stamped. Power below
        // thresholdW (for example 3 W under 5) stamps cutAt, posts TXT[1] and switches off, so the
        // off event that follows skips the timer post.
        return header(JsonArray(cfg), state, title, start, end) + """
Shelly.addStatusHandler(function (ev) {
  for (let i = 0; i < CFG.length; i++) {
    let c = CFG[i], s = STATE[i], d = ev.delta;
    if (ev.component !== "switch:" + c.switchId) continue;
    if (d.output === true && d.source === "button" && c.durationSec !== null && !(inside(c.blocked) && c.blockedOffToday !== new Date().getDate())) {
      s.on = true; s.cutAt = 0;
      Shelly.call("Switch.Set", {id: c.switchId, on: true, toggle_after: c.durationSec});
    } else if (d.output === false && s.on) {
      s.on = false;
      if (s.cutAt === 0 && c.timerEnded) post(c, TXT[0]);
    } else if (s.on && c.thresholdW !== null && typeof d.apower === "number" && d.apower < c.thresholdW) {
      s.cutAt = Shelly.getComponentStatus("sys").unixtime;
      if (c.cutoff) post(c, TXT[1]);
      Shelly.call("Switch.Set", {id: c.switchId, on: false});
    }
  }
});
"""
    }

    /** CFG, STATE, the ntfy topic URL and the two texts, then the helpers both scripts use. */
    internal fun header(cfg: JsonArray, state: String, url: String?, a: String, b: String) =
        "// Hestia\nlet CFG = $cfg;\nlet STATE = $state;\nlet NTFY = ${JsonPrimitive(url)};\nlet TXT = ${JsonArray(listOf(JsonPrimitive(a), JsonPrimitive(b)))};\n" + """
function post(c, t) { if (NTFY !== null && t !== "") Shelly.call("HTTP.POST", {url: NTFY, body: c.name + " : " + t}); }
function inside(ws) {
  let n = new Date(), m = n.getHours() * 60 + n.getMinutes();
  for (let i = 0; i < ws.length; i++) if (ws[i].d.indexOf(n.getDay()) >= 0 && m >= ws[i].s && m < ws[i].e) return true;
  return false;
}
"""
}

/** The presence script: each channel is on inside its windows and off outside; changes are posted to ntfy when present is set. */
object PresenceFormat {
    const val SCRIPT = "hestia_presence"

    /** The smoke-relay banner's icon (ContentLambda's name for it). */
    @JvmStatic fun bannerIcon() = Icons.Filled.Warning

    data class PresenceChannel(val switchId: Int, val name: String, val windows: List<TimeWindow>, val present: Boolean)

    /**
     * Presence windows share ButtonFormat's JSON shape, so the same parser reads both.
     */
    fun parseWindow(e: JsonElement) = ButtonFormat.parseEntry(e)

    fun format(channels: List<PresenceChannel>, title: String?, active: String, inactive: String, state: String): String {
        val cfg = channels.map {
            buildJsonObject {
                put("switchId", it.switchId); put("name", it.name); put("windows", JsonArray(it.windows.map(ButtonFormat::entry)))
                put("present", it.present)
            }
        }
        /**
         * Fires every 60 s and acts only when inside() differs from STATE[i].on, so Switch.Set is
         * not resent each minute; turning on posts TXT[0] (active) and turning off posts TXT[1]
         * (inactive).
         */
        return ButtonFormat.header(JsonArray(cfg), state, title, active, inactive) + """
Timer.set(60000, true, function () {
  for (let i = 0; i < CFG.length; i++) {
    let c = CFG[i], on = inside(c.windows);
    if (on === STATE[i].on) continue;
    STATE[i].on = on;
    Shelly.call("Switch.Set", {id: c.switchId, on: on});
    if (c.present) post(c, TXT[on ? 0 : 1]);
  }
});
"""
    }
}
