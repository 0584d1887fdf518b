/*
 * Posts local notifications for what changed on switch-capable devices since the previous run.
 * doWork reads the stored last-run time and at once overwrites it, so every check below looks at
 * the same window (last, now]. It then walks each host in turn: switch timers against the pending
 * timers kept in settings, the enabled planning rules through fired, and the button and presence
 * scripts' CFG and STATE. Events gather as (device, kind, text) triples and are posted only after
 * they are deduplicated, filtered by each device's notify settings and cleared of timer ends for
 * channels cut in the same window. PendingTimer carries a timer's length from the run that saw it
 * start to the run that sees it end.
 */
package bravarel.hestia.data.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import bravarel.hestia.R
import java.time.Instant
import java.time.LocalDate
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
import unnamed.GeneratedComponentOwner
import unnamed.PrefsStore
import unnamed.PresenceFormat
import unnamed.ResponseUtil
import unnamed.dataOrNull
import unnamed.payload

/**
 * Local notifications (every 15 minutes while they are on): what happened on the devices since the
 * last run, from the switches' timers, the planning jobs and the scripts' CFG / STATE.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /** What the worker takes from the app's singleton component (a Hilt entry point). */
    interface Entry {
        fun alarmNotifier(): AlarmNotifier
    }

    override suspend fun doWork(): Result {
        // The application must implement GeneratedComponentOwner and its component must implement
        // Entry, or these casts throw.
        val n = ((applicationContext as GeneratedComponentOwner).a() as Entry).alarmNotifier()
        val store = n.settings
        val now = System.currentTimeMillis()
        // On the very first run the default is now, so the window (now, now] is empty and nothing
        // is reported. The new time is stored before any device is read, so a run that stops
        // midway does not report its window again.
        val last = store.prefs.getLong("notifications_last_run", now)
        store.prefs.edit().putLong("notifications_last_run", now).apply()
        val out = ArrayList<Triple<Detector, ChannelEvent, String>>()
        fun text(res: Int, vararg args: Any) = applicationContext.getString(res, *args)
        // Rows are grouped by IP address so each host's scripts are read once, and row maps a
        // script's switchId back to that channel's row; a switchId with no row skips that script
        // entry.
        for ((host, rows) in n.dao.getAll().filter { it.supportsSwitch }.groupBy { it.ipAddress }) {
            fun row(id: Int?) = rows.firstOrNull { it.switchId == id }
            // A timer seen running on an earlier run and gone now has ended.
            for (d in rows) {
                // An unreadable status skips the device for this run; its pending timer, if any,
                // stays for the next run.
                val status = dataOrNull(n.remoteClient.switchStatus(host, d.switchId)) ?: continue
                val waiting = store.pendingTimers.firstOrNull { (it as PendingTimer).id == d.id } as PendingTimer?
                if (status.timerDuration != null && waiting == null) {
                    @Suppress("UNCHECKED_CAST")
                    val list = ListSerializer(PendingTimer.Companion.serializer() as KSerializer<PendingTimer>)
                    // Seen bits 3 keep both the id and the length, which is the reported duration
                    // converted with toInt.
                    val timer = PendingTimer(3, d.id, status.timerDuration.toInt())
                    // The whole list is rewritten as JSON with the new timer appended; since
                    // waiting was null, a device never gets two entries.
                    store.prefs.edit().putString("pending_timers", PrefsStore.json.encodeToString(list, store.pendingTimers.map { it as PendingTimer } + timer)).apply()
                } else if (status.timerDuration == null && waiting != null) {
                    // The timer is removed before it is reported, so an ended timer is reported
                    // once.
                    store.removePendingTimer(d.id)
                    // Its length as the detail screen writes one (PlanningScreenKt.formatDuration).
                    val (h, m) = waiting.seconds / 3600 to waiting.seconds % 3600 / 60
                    out += Triple(d, ChannelEvent.TIMER_END, text(R.string.notif_timer_ended, when {
                        h > 0 && m > 0 -> text(R.string.duration_hours_minutes, h, m)
                        h > 0 -> text(R.string.duration_hours, h)
                        else -> text(R.string.duration_minutes, m)
                    }))
                }
            }
            // Planning rules as the detail screen saves them (an on job and its off job): start and end on their days or date;
            // a rule with a presence margin is a presence window.
            for (d in rows) for (r in n.loadPlannings(d).orEmpty().filter { it.enabled }) for (on in listOf(true, false)) {
                // A rule with a date fires only on that date; one without goes by its days.
                if (!fired(r.days, if (on) r.startMinuteOfDay() else r.endMinuteOfDay(), last, now, r.date)) continue
                // A presence rule's text carries no times; any other rule gives both start and end
                // as HH:MM on each of its two events.
                out += if (r.usesPresence()) Triple(d, ChannelEvent.PRESENCE, text(if (on) R.string.notif_ntfy_presence_started else R.string.notif_ntfy_presence_ended))
                else Triple(d, if (on) ChannelEvent.PLANNING_START else ChannelEvent.PLANNING_END,
                    text(if (on) R.string.notif_planning_started else R.string.notif_planning_ended, hm(r.startMinuteOfDay()), hm(r.endMinuteOfDay())))
            }
            // Scripts: presence windows opened or closed, cutoffs the button script stamped.
            for (s in dataOrNull(n.remoteClient.listScripts(host))?.scripts.orEmpty()) runCatching {
                // Each script runs inside runCatching: a failed evaluate, a null payload, a
                // missing cfg or state key, or a state shorter than cfg throws and skips only that
                // script.
                if (s.name != ButtonFormat.SCRIPT && s.name != PresenceFormat.SCRIPT) return@runCatching
                // CFG and STATE come back as one JSON text; entry i of cfg is paired with entry i
                // of state below.
                val snap = ResponseUtil.parse(n.remoteClient.evaluate(host, s.id, "JSON.stringify({cfg:CFG,state:STATE})"))?.payload!!
                val root = Json.parseToJsonElement(snap).jsonObject
                val state = root["state"]!!.jsonArray
                root["cfg"]!!.jsonArray.forEachIndexed { i, c ->
                    val d = row(c.jsonObject["switchId"]?.jsonPrimitive?.intOrNull) ?: return@forEachIndexed
                    // Windows that parseWindow rejects are dropped; window times go by days only,
                    // with no date.
                    for (w in (c.jsonObject["windows"]?.jsonArray ?: emptyList()).mapNotNull(PresenceFormat::parseWindow)) {
                        if (fired(w.days, w.start, last, now)) out += Triple(d, ChannelEvent.PRESENCE, text(R.string.notif_ntfy_presence_started))
                        if (fired(w.days, w.end, last, now)) out += Triple(d, ChannelEvent.PRESENCE, text(R.string.notif_ntfy_presence_ended))
                    }
                    // cutAt is in seconds and the window in milliseconds, and a missing stamp
                    // reads 0. Example: cutAt 1000 is 1,000,000 ms and is reported when last <
                    // 1,000,000 ≤ now.
                    val cutAt = state[i].jsonObject["cutAt"]?.jsonPrimitive?.longOrNull ?: 0
                    if (cutAt * 1000 in last + 1..now) out += Triple(d, ChannelEvent.CUTOFF, n.ntfyCut())
                }
            }
        }
        val manager = applicationContext.getSystemService(NotificationManager::class.java)!!
        // The channel must exist before notify posts on it; creating it again with the same id on
        // later runs keeps the existing channel.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, text(R.string.detail_notify_section), NotificationManager.IMPORTANCE_DEFAULT))
        // As in the button script, a channel cut off under its threshold has no timer end. A presence rule's start and end come both
        // from its jobs and from the presence script's window: once each.
        val cut = out.filter { it.second == ChannelEvent.CUTOFF }.map { it.first.id }
        // distinct uses Triple equality, so the same device, kind and text coming from both a
        // rule's job and a script window is posted once.
        for ((d, kind, body) in out.distinct()) if (d.isNotifyEnabled(kind) && !(kind == ChannelEvent.TIMER_END && d.id in cut)) {
            n.logger.log("INFO", "notif", "Notification locale : ${d.name} : $body")
            // One id per device and kind, e.g. device 12 with ordinal 2 gives 98, so a newer event
            // of a kind replaces the older one; ids stay apart while ChannelEvent has at most 8
            // values.
            manager.notify((d.id * 8 + kind.ordinal).toInt(), Notification.Builder(applicationContext, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder).setContentTitle(d.name).setContentText(body).setAutoCancel(true).build())
        }
        return Result.success()
    }

    /**
     * Minute of the day as HH:MM, e.g. 570 gives "09:30".
     */
    private fun hm(minute: Int) = "%02d:%02d".format(minute / 60, minute % 60)

    /** Whether minute of the day on the date, or else on one of the days (0 = Sunday), came in (last, now]. */
    private fun fired(days: Collection<*>, minute: Int, last: Long, now: Long, date: LocalDate? = null): Boolean {
        // Every local date from last's date to now's date, both included, is tried, so a window
        // over midnight checks both days; times use the system zone.
        val zone = ZoneId.systemDefault()
        var day = Instant.ofEpochMilli(last).atZone(zone).toLocalDate()
        while (!day.isAfter(Instant.ofEpochMilli(now).atZone(zone).toLocalDate())) {
            val t = day.atStartOfDay(zone).plusMinutes(minute.toLong()).toInstant().toEpochMilli()
            // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so % 7 turns Sunday into 0.
            // Example: last Monday 07:55, now Monday 08:10, minute 480, days {1}: 08:00 is after
            // last and not after now, so the result is true. When date is set, days are not
            // consulted.
            if ((date?.equals(day) ?: (day.dayOfWeek.value % 7 in days)) && t > last && t <= now) return true
            day = day.plusDays(1)
        }
        return false
    }

    companion object {
        const val CHANNEL = "hestia_notifications"
    }
}
