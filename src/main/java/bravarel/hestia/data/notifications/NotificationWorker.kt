package bravarel.hestia.data.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import bravarel.hestia.R
import java.time.Instant
import java.time.ZoneId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import unnamed.AlarmNotifier
import unnamed.ButtonFormat
import unnamed.ChannelEvent
import unnamed.Detector
import unnamed.PrefsStore
import unnamed.PresenceFormat
import unnamed.ResponseUtil
import unnamed.dataOrNull
import unnamed.payload
import unnamed.zw0

/**
 * Local notifications (every 15 minutes while they are on): what happened on the devices since the
 * last run, from the switches' timers, the planning jobs and the scripts' CFG / STATE.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /** What the worker takes from the app's singleton component (a Hilt entry point). */
    interface Entry {
        fun alarmNotifier(): AlarmNotifier
    }

    private class Edge(val switchId: Int, val on: Boolean, val minute: Int, val days: List<Int>)

    override suspend fun doWork(): Result {
        val n = ((applicationContext as zw0).a() as Entry).alarmNotifier()
        val store = n.settings
        val now = System.currentTimeMillis()
        val last = store.prefs.getLong("notifications_last_run", now)
        store.prefs.edit().putLong("notifications_last_run", now).apply()
        val out = ArrayList<Triple<Detector, ChannelEvent, String>>()
        fun text(res: Int, vararg args: Any) = applicationContext.getString(res, *args)
        for ((host, rows) in n.dao.getAll().filter { it.supportsSwitch }.groupBy { it.ipAddress }) {
            fun row(id: Int?) = rows.firstOrNull { it.switchId == id }
            // A timer seen running on an earlier run and gone now has ended.
            for (d in rows) {
                val status = dataOrNull(n.remoteClient.switchStatus(host, d.switchId)) ?: continue
                val waiting = store.pendingTimers.any { (it as PendingTimer).id == d.id }
                if (status.timerDuration != null && !waiting) {
                    @Suppress("UNCHECKED_CAST")
                    val list = ListSerializer(PendingTimer.Companion.serializer() as KSerializer<PendingTimer>)
                    store.prefs.edit().putString("pending_timers", PrefsStore.json.encodeToString(list, store.pendingTimers.map { it as PendingTimer } + PendingTimer(1, d.id))).apply()
                } else if (status.timerDuration == null && waiting) {
                    store.removePendingTimer(d.id)
                    out += Triple(d, ChannelEvent.TIMER_END, text(R.string.notif_button_timer_ended))
                }
            }
            // Planning jobs: Switch.Set at "0 M H * * DAYS"; the text names the rule's start and end.
            val edges = dataOrNull(n.remoteClient.listSchedules(host))?.jobs.orEmpty().filter { it.enable }.mapNotNull { j ->
                val m = Regex("0 (\\d+) (\\d+) \\* \\* (\\S+)").matchEntire(j.timespec ?: "") ?: return@mapNotNull null
                val p = j.calls.firstOrNull { it.method.equals("Switch.Set", true) }?.params?.jsonObject ?: return@mapNotNull null
                val days = m.groupValues[3].split(",").map { DAYS.indexOf(it.take(3).uppercase()).takeIf { i -> i >= 0 } ?: it.toIntOrNull() ?: -1 }
                Edge(p["id"]?.jsonPrimitive?.intOrNull ?: 0, p["on"]?.jsonPrimitive?.content == "true",
                    m.groupValues[2].toInt() * 60 + m.groupValues[1].toInt(), if (m.groupValues[3] == "*") (0..6).toList() else days)
            }
            for (e in edges) {
                val d = row(e.switchId) ?: continue
                if (!fired(e.days, e.minute, last, now)) continue
                val other = edges.filter { it.switchId == e.switchId && it.on != e.on }
                    .minByOrNull { (if (e.on) it.minute - e.minute else e.minute - it.minute).mod(1440) }?.minute ?: e.minute
                val (from, to) = if (e.on) e.minute to other else other to e.minute
                out += Triple(d, if (e.on) ChannelEvent.PLANNING_START else ChannelEvent.PLANNING_END,
                    text(if (e.on) R.string.notif_planning_started else R.string.notif_planning_ended, hm(from), hm(to)))
            }
            // Scripts: presence windows opened or closed, cutoffs the button script stamped.
            for (s in dataOrNull(n.remoteClient.listScripts(host))?.scripts.orEmpty()) runCatching {
                if (s.name != ButtonFormat.SCRIPT && s.name != PresenceFormat.SCRIPT) return@runCatching
                val snap = ResponseUtil.parse(n.remoteClient.evaluate(host, s.id, "JSON.stringify({cfg:CFG,state:STATE})"))?.payload!!
                val root = Json.parseToJsonElement(snap).jsonObject
                val state = root["state"]!!.jsonArray
                root["cfg"]!!.jsonArray.forEachIndexed { i, c ->
                    val d = row(c.jsonObject["switchId"]?.jsonPrimitive?.intOrNull) ?: return@forEachIndexed
                    for (w in (c.jsonObject["windows"]?.jsonArray ?: emptyList()).mapNotNull(PresenceFormat::parseWindow)) {
                        if (fired(w.days, w.start, last, now)) out += Triple(d, ChannelEvent.PRESENCE, text(R.string.notif_ntfy_presence_started))
                        if (fired(w.days, w.end, last, now)) out += Triple(d, ChannelEvent.PRESENCE, text(R.string.notif_ntfy_presence_ended))
                    }
                    val cutAt = state[i].jsonObject["cutAt"]?.jsonPrimitive?.longOrNull ?: 0
                    if (cutAt * 1000 in last + 1..now) out += Triple(d, ChannelEvent.CUTOFF, n.ntfyCut())
                }
            }
        }
        val manager = applicationContext.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, text(R.string.detail_notify_section), NotificationManager.IMPORTANCE_DEFAULT))
        for ((d, kind, body) in out) if (d.isNotifyEnabled(kind)) {
            n.logger.log("INFO", "notif", "Notification locale : ${d.name} : $body")
            manager.notify((d.id * 8 + kind.ordinal).toInt(), Notification.Builder(applicationContext, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder).setContentTitle(d.name).setContentText(body).setAutoCancel(true).build())
        }
        return Result.success()
    }

    private fun hm(minute: Int) = "%02d:%02d".format(minute / 60, minute % 60)

    /** Whether minute of the day on one of the days (0 = Sunday) came in (last, now]. */
    private fun fired(days: List<Int>, minute: Int, last: Long, now: Long): Boolean {
        val zone = ZoneId.systemDefault()
        var day = Instant.ofEpochMilli(last).atZone(zone).toLocalDate()
        while (!day.isAfter(Instant.ofEpochMilli(now).atZone(zone).toLocalDate())) {
            val t = day.atStartOfDay(zone).plusMinutes(minute.toLong()).toInstant().toEpochMilli()
            if (day.dayOfWeek.value % 7 in days && t > last && t <= now) return true
            day = day.plusDays(1)
        }
        return false
    }

    companion object {
        const val CHANNEL = "hestia_notifications"
        private val DAYS = listOf("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT")
    }
}
