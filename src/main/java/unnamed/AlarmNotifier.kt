/*
 * Keeps stored device rows and the devices in step over RPC, falling back to the cloud repository
 * when a plug is unreachable. sync pushes names and realigns two on-device scripts, button timers
 * and presence windows. Planning rules live on the device as pairs of schedule jobs that
 * loadPlannings reads back and runExclusive rewrites under planningLock, then refreshing presence,
 * whose windows come from those rules. Preferences hold the sync state (generation, unsynced and
 * resync ids, passwords), and the RPC client's pairing maps hold per-address pins and passwords,
 * filled by applyDevices and updated by addDevice and applyValue.
 */
package unnamed

import android.content.Context
import bravarel.hestia.R
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The app's central singleton (DependencyProvider case 0): keeps the devices in line with the
 * settings (on-device scripts, names), follows the device list and the hosts the RPC client verifies.
 */
class AlarmNotifier(
    @JvmField val dao: DeviceDao,
    @JvmField val pausedPlannings: PausedPlanningDao,
    @JvmField val remoteClient: RpcClient,
    @JvmField val repository: Repository,
    @JvmField val settings: PrefsStore,
    @JvmField val logger: AppLogger,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val clock: Clock,
) {
    /** Hosts the RPC client has reached with their stored pin and password. */
    @JvmField val connection = HostEvents()
    /**
     * The sync started last by startSync. It is cancelled before the next launch, so a newer
     * request supersedes one still running.
     */
    @JvmField var syncJob: Job? = null

    init {
        // tryEmit never suspends the RPC client's callback. The 64 extra buffer slots hold a burst
        // of verified hosts for slow collectors, and with no collector at all the host is dropped,
        // since the flow keeps no replay.
        remoteClient.pairing.hostVerifiedListener = HostVerifiedListener { connection.events.tryEmit(it) }
        // Both DeviceSyncContinuation coroutines (indices 0 and 1) start on the app scope as soon
        // as the notifier is built.
        scope.launch { DeviceSyncContinuation(this@AlarmNotifier, 0) }
        scope.launch { DeviceSyncContinuation(this@AlarmNotifier, 1) }
    }

    fun observeDetectors() = DevicesFlow(0, dao.observeAll(), null)

    suspend fun update(device: Detector) = dao.update(device)

    /** Has the sync push the names of these rows (device and switch names) to their devices. */
    fun syncNames(ids: Iterable<Long>) {
        // Ids go into the preferences before the sync starts, and sync reads the pending set from
        // there, so an id stays pending if this sync is cancelled.
        ids.forEach(settings::addUnsyncedDevice)
        startSync()
    }

    /** Restarts the sync of scripts and names on the app scope. */
    fun startSync() {
        syncJob?.cancel()
        syncJob = scope.launch { sync() }
    }

    /**
     * Realigns the scripts of each host whose devices were not synced under the current ntfy
     * generation or wait for a notification resync, then pushes the names still unsynced.
     */
    suspend fun sync() {
        // An absent generation reads as 0. A row counts as synced when its stored generation,
        // keyed by the id as a string, equals this value.
        val generation = settings.prefs.getInt("ntfy_generation", 0)
        val synced = settings.ntfySyncedDevices
        val resync = settings.notifyResyncPending
        val devices = dao.getAll()
        // Only rows with scripting are grouped, per address, because several channel rows share
        // one device and its scripts.
        for ((host, rows) in devices.filter { it.hasScripting }.groupBy { it.ipAddress }) {
            // A host is skipped only when all its rows are current and none awaits a resync. For
            // example, with generation 3, one row at 3 and another at 2 send the whole host
            // through the realign.
            if (rows.all { synced[it.id.toString()] == generation && it.id !in resync }) continue
            // If the scripts cannot be listed, the host is skipped without marking its rows, so
            // the next sync tries it again.
            val scripts = dataOrNull(remoteClient.listScripts(host)) ?: continue
            // Scripts with any other name are left alone.
            for (s in scripts.scripts) when (s.name) {
                ButtonFormat.SCRIPT -> realignButton(host, s.id)
                PresenceFormat.SCRIPT -> realignPresence(host, s.id)
            }
            // Rows are marked after the host's scripts were walked, which also clears their resync
            // flag, so the host is skipped until the generation changes or a resync is asked for.
            rows.forEach { settings.markNtfySynced(it.id); settings.updateNotifyResyncPending(it.id, false) }
        }
        val unsynced = settings.unsyncedDevices
        // Unsynced rows are grouped by address, so each device gets one call covering all its
        // channels.
        for ((host, rows) in devices.filter { it.id in unsynced }.groupBy { it.ipAddress }) {
            // The device name is taken from the first row of the group, and a blank name goes
            // along with false as the first argument.
            val name = rows[0].deviceName
            // Each channel goes as (switchId, id, name). The last argument holds the switch ids of
            // rows that support a switch: channels 0 and 1 with only 0 supporting it give {0}.
            slotSyncCoroutine(name.isNotBlank(), rows.map { Triple(it.switchId, it.id, it.name) }, name, host, rows[0].type,
                rows.filter { it.supportsSwitch }.map { it.switchId }.toSet())
        }
    }

    /** Sets the device's own name; true when the device took it. */
    suspend fun verifyDetector(device: Detector, name: String) = remoteClient.setDeviceName(device.ipAddress, name) is RpcResult.Success

    /** Sets the switch channel's name; true when the device took it. */
    suspend fun applyDetector(device: Detector) = remoteClient.setSwitchName(device.ipAddress, device.switchId, device.name) is RpcResult.Success

    /** Where the device scripts post (ntfy topic URL); null while ntfy is off or has no topic. */
    fun ntfyTitle(): String? =
        if (settings.ntfyEnabled.value == true) (settings.ntfyTopic.value as String?)?.let { "${EventBus.server}/$it" } else null

    /**
     * The cut-off notification text from the resources, passed to the button script only while
     * ntfyTitle gives a topic URL.
     */
    fun ntfyCut(): String = context.getString(R.string.notif_cutoff_triggered)

    /** The notification kinds enabled per switch channel of the host. */
    suspend fun channelEvents(host: String): Map<Int, Set<ChannelEvent>> =
        dao.getAll().filter { it.ipAddress == host }.associate { d -> d.switchId to ChannelEvent.entries.filter(d::isNotifyEnabled).toSet() }

    /** Gives the RPC client each device's stored certificate pin and password. */
    fun applyDevices(devices: List<Detector>) {
        for (d in devices) {
            // A row without a pin or password leaves the address's current entry untouched. With
            // several rows on one address, the last row's value wins.
            d.certPin?.let { remoteClient.pairing.certHashes[d.ipAddress] = it }
            settings.securePrefs.getString("device_password_${d.id}", null)?.let { remoteClient.pairing.credentials[d.ipAddress] = it }
        }
    }

    /** A host answered with its stored password: its devices' passwords are no longer unverified. */
    suspend fun hostVerified(host: String) =
        settings.updatePasswordUnverified(dao.getAll().filter { it.ipAddress == host }.map { it.id }, false)

    /**
     * Reapplies the pins and passwords of every stored row to the RPC client.
     */
    suspend fun reload() = applyDevices(dao.getAll())

    // Add and edit a device
    val client get() = remoteClient
    /** The pin (cache.values) and password (passwordStore.passwords) overrides of the address being added. */
    val cache get() = remoteClient.pairing
    val passwordStore get() = remoteClient.pairing

    /** One row per channel, with the pin and password; 0 when the device is already saved. */
    suspend fun addDevice(
        name: String, address: String, deviceType: DeviceType, discoveredDevice: DiscoveredDevice, credentials: List<Int>,
        elionUsername: String?, password: String?,
    ): Long {
        // New rows go after all existing ones, one position per channel: with 5 rows stored and
        // channels [0, 1], the positions are 5 and 6.
        val position = dao.getAll().size
        var firstId = 0L
        for ((i, channel) in credentials.withIndex()) {
            // Each entry in credentials becomes one row's switchId, and elionUsername is stored as
            // the row's certificate pin.
            val id = dao.insert(Detector(name = name, ipAddress = address, switchId = channel, type = deviceType, driver = DriverType.RPC,
                position = position + i, createdAt = System.currentTimeMillis(), deviceName = discoveredDevice.name ?: "", cloudId = discoveredDevice.id, certPin = elionUsername))
            // A non-positive id means no row was added for this channel, so it gets no password
            // and is not queued for name sync.
            if (id <= 0) continue
            // The first inserted id is the one returned, so later channels don't replace it.
            if (firstId == 0L) firstId = id
            if (password != null) settings.setDevicePassword(password, id)
            settings.addUnsyncedDevice(id)
        }
        // With no row inserted (an empty channel list, or all channels already saved), the pairing
        // maps and the log are left untouched.
        if (firstId == 0L) return 0
        // The pin and password are registered for the address only once a row exists to hold them.
        elionUsername?.let { remoteClient.pairing.certHashes[address] = it }
        password?.let { remoteClient.pairing.credentials[address] = it }
        logger.log("INFO", "ui", "Appareil ajouté : $name @ $address")
        return firstId
    }

    /** Drops the overrides of an address that was not saved. */
    fun forgetDevice(host: String) {
        // Only the override maps are cleared. certHashes and credentials, which hold saved
        // devices, stay.
        remoteClient.pairing.certHashOverrides.remove(host)
        remoteClient.pairing.credentialOverrides.remove(host)
    }

    /** Stores an accepted certificate pin for the device's address. */
    suspend fun applyValue(device: Detector, pin: String) {
        // The pin goes to the live client first and the address's pairing error is cleared, so the
        // next call uses the pin at once.
        remoteClient.pairing.certHashes[device.ipAddress] = pin
        remoteClient.pairing.setError(device.ipAddress, null)
        // Every row on the same address is updated, since the channels of one device share its
        // certificate.
        dao.getAll().filter { it.ipAddress == device.ipAddress }.forEach { dao.update(it.copy(certPin = pin)) }
    }

    /** The address of the first device and the stable firmware it is offered. */
    suspend fun checkFirmware(devices: List<Detector>): Pair<String, FirmwareInfo> {
        // The list must not be empty, because first() throws NoSuchElementException.
        val host = devices.first().ipAddress
        // A failed update check or a missing stable release gives a FirmwareInfo with a null
        // version.
        return host to FirmwareInfo(dataOrNull(remoteClient.checkForUpdate(host))?.stable?.version)
    }

    /**
     * When the device can't be reached, the stored device name and this row's single channel stand
     * in.
     */
    suspend fun loadDeviceInfo(device: Detector) =
        dataOrNull(remoteClient.getDeviceInfo(device.ipAddress)) ?: DeviceInfo(device.deviceName, listOf(device.switchId))

    /** LED ring on (power display) or off. */
    suspend fun setLed(host: String, on: Boolean) = remoteClient.call(host, "PLUGS_UI.SetConfig",
        buildJsonObject { putJsonObject("config") { putJsonObject("leds") { put("mode", if (on) "power" else "off") } } }, SetConfigResultSerializer)

    suspend fun setCloud(device: Detector, on: Boolean) = remoteClient.setCloud(device.ipAddress, on)

    // Device detail
    val deviceApi get() = dao
    /**
     * Serialises runExclusive so two saves can't interleave their load, check, create and delete
     * steps. The kotlinx Mutex is not reentrant, so nothing called inside runExclusive may lock it
     * again.
     */
    private val planningLock = kotlinx.coroutines.sync.Mutex()

    /** The channel's planning rules: pairs of schedule jobs (on, then off with the next id) calling Switch.Set; null when unreachable. */
    suspend fun loadPlannings(d: Detector): List<ScheduleRule>? {
        // Null only when the schedule list can't be fetched. A reachable device with no matching
        // jobs gives an empty list.
        val jobs = dataOrNull(remoteClient.listSchedules(d.ipAddress))?.jobs ?: return null
        // Returns the Switch.Set params when the job's first call targets this channel. Jobs for
        // other channels or methods give null.
        fun set(j: ScheduleJob) = j.calls.firstOrNull()?.takeIf { it.method == "Switch.Set" }?.params?.jsonObject
            ?.takeIf { it["id"]?.jsonPrimitive?.intOrNull == d.switchId }
        return jobs.mapNotNull { on ->
            val p = set(on)?.takeIf { it["on"]?.jsonPrimitive?.booleanOrNull == true } ?: return@mapNotNull null
            // The matching off job must carry the on job's id plus one and switch the same channel
            // off. An on job without such a partner is dropped.
            val off = jobs.firstOrNull { it.id == on.id + 1 && set(it)?.get("on")?.jsonPrimitive?.booleanOrNull == false } ?: return@mapNotNull null
            // timespec fields are second, minute, hour, day of month, month and weekdays. "0 30 7
            // * * 1,3" gives 07:30 on days {1, 3}, while a dated rule has "*" as weekdays and so
            // gets no days.
            val s = on.timespec.split(" ")
            val e = off.timespec.split(" ")
            // The hestia metadata lives only in the on call's params, where createPlanning puts
            // it.
            val meta = p["hestia"]?.jsonObject
            fun int(k: String) = meta?.get(k)?.jsonPrimitive?.intOrNull
            // Date, cutoff, margin and week group come from that metadata, the enabled flag from
            // the on job, and the job ids from both jobs.
            ScheduleRule(s[2].toInt(), s[1].toInt(), e[2].toInt(), e[1].toInt(), if (s[5] == "*") emptySet<Int>() else s[5].split(",").map { it.toInt() }.toSet(),
                on.id, off.id, meta?.get("date")?.jsonPrimitive?.contentOrNull?.let(LocalDate::parse), null, int("cutoff"), int("margin"), on.enable,
                meta?.get("week")?.jsonPrimitive?.contentOrNull?.let(FirmwareFlag::valueOf), 0)
        }
    }

    /**
     * Saves a planning rule on the device (request carries the job ids it replaces): past date, conflict with
     * another rule of the channel, limit of MAX_PLANNINGS, then the old jobs deleted and two new ones created; with presence (before or
     * after), the channel's presence windows are written again.
     */
    suspend fun runExclusive(login: Detector, request: ScheduleRule, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int,
                             weekdays: Set<*>, date: LocalDate, cutoff: Int?, margin: Int?, group: FirmwareFlag?): PlanningError = planningLock.withLock {
        // An empty weekday set marks a one-shot rule, and its date is kept only in that case.
        val once = weekdays.isEmpty()
        val rule = ScheduleRule(startHour, startMinute, endHour, endMinute, weekdays, request.startJobId, request.endJobId, if (once) date else null,
            null, cutoff, margin, true, group, 0)
        // A start equal to now also counts as past: a rule dated today at 08:00 and saved at
        // exactly 08:00 returns PlanningPastError.
        if (once && !date.atTime(startHour, startMinute).isAfter(LocalDateTime.now())) return PlanningPastError
        // The rule being edited is left out by its start job id, so it can't conflict with itself.
        // An unreadable schedule list fails the whole save.
        val others = (loadPlannings(login) ?: return PlanningGenericError).filter { it.startJobId != request.startJobId }
        others.firstOrNull { overlaps(it, rule) }?.let { return PlanningConflict(it) }
        // The limit applies only to new rules. With 10 rules stored, adding one more returns
        // PlanningLimitError, while editing one of them is not counted.
        if (request.startJobId == null && others.size >= MAX_PLANNINGS) return PlanningLimitError
        // The new jobs are created before the old ones are deleted, so a failed creation leaves
        // the old rule in place.
        if (!createPlanning(login, rule)) return PlanningGenericError
        // The delete result is not checked; the save reports success once creation worked.
        if (request.startJobId != null) deletePlanning(login, request)
        // Presence is rewritten when either the new or the old rule uses it, so taking presence
        // off a rule also removes its windows. setPresence reads the plannings again, which now
        // hold the new jobs.
        if (rule.usesPresence() || request.usesPresence()) setPresence(login)
        PlanningNoError
    }

    /** Same days (a date counts as its weekday) or same date, overlapping minutes, and week groups that can meet. */
    private fun overlaps(a: ScheduleRule, b: ScheduleRule): Boolean {
        // dayOfWeek runs from Monday 1 to Sunday 7, so % 7 maps Sunday to 0 and leaves the other
        // days unchanged.
        fun days(r: ScheduleRule) = r.date?.let { setOf(it.dayOfWeek.value % 7) } ?: r.days
        // Two different week groups never meet, and a rule without a group can meet any.
        if (a.weekGroup != null && b.weekGroup != null && a.weekGroup != b.weekGroup) return false
        // && binds before ||, so rules are apart when both have dates that differ, or when they
        // share no day.
        if (a.date != null && b.date != null && a.date != b.date || days(a).none { it in days(b) }) return false
        // An end at or before the start runs past midnight. 22:00 to 02:00 gives start 1320 and
        // end 120 + 1440 = 1560, and equal start and end span a full day.
        fun end(r: ScheduleRule) = if (r.endMinuteOfDay() > r.startMinuteOfDay()) r.endMinuteOfDay() else r.endMinuteOfDay() + 1440
        // The intervals are half-open, so a rule ending at 08:00 and another starting at 08:00
        // don't overlap.
        return a.startMinuteOfDay() < end(b) && b.startMinuteOfDay() < end(a)
    }

    /** The two jobs `0 M H * * DAYS` (or `0 M H D MON *` for a date) switching the channel on and off. */
    suspend fun createPlanning(d: Detector, r: ScheduleRule): Boolean {
        val meta = buildJsonObject {
            // Cutoff, margin and week are written even when null, as JSON nulls. The date is
            // written only for dated rules.
            r.date?.let { put("date", it.toString()) }; put("cutoff", r.cutoff); put("margin", r.presenceMargin); put("week", r.weekGroup?.name)
        }
        // A dated rule fires on its day and month whatever the weekday, so 14 June at 07:30 gives
        // "0 30 7 14 6 *". A weekly rule lists its days sorted, so {3, 1} gives "0 30 7 * * 1,3".
        fun spec(h: Int, m: Int) = if (r.date != null) "0 $m $h ${r.date.dayOfMonth} ${r.date.monthValue} *" else "0 $m $h * * ${r.days.map { it as Int }.sorted().joinToString(",")}"
        // Only the on call carries the metadata, which loadPlannings reads back from the on job.
        fun call(on: Boolean) = listOf(ScheduleCall(3, "Switch.Set", buildJsonObject { put("id", d.switchId); put("on", on); if (on) put("hestia", meta) }))
        // The on job is created first, and && skips the off job when that fails. loadPlannings
        // pairs an on job with the job whose id is one higher.
        return remoteClient.createSchedule(d.ipAddress, r.enabled, spec(r.startHour, r.startMinute), call(true)) is RpcResult.Success &&
            remoteClient.createSchedule(d.ipAddress, r.enabled, spec(r.endHour, r.endMinute), call(false)) is RpcResult.Success
    }

    /**
     * map issues every delete before all checks them. The result is true only when each delete
     * succeeded, and also true for a rule with no job ids.
     */
    suspend fun deletePlanning(d: Detector, r: ScheduleRule) =
        listOfNotNull(r.startJobId, r.endJobId).map { remoteClient.deleteSchedule(d.ipAddress, it) }.all { it is RpcResult.Success }

    suspend fun enablePlanning(d: Detector, r: ScheduleRule, enable: Boolean) = listOfNotNull(r.startJobId, r.endJobId).forEach {
        // The Schedule.Update results are not checked.
        remoteClient.call(d.ipAddress, "Schedule.Update", buildJsonObject { put("id", it); put("enable", enable) }, JsonObject.serializer())
    }

    /** The hestia_button channels (CFG) and the script id, or null without a readable script. */
    suspend fun buttonChannels(host: String): Pair<Int, List<ButtonFormat.ButtonChannel>>? {
        // Null when the scripts can't be listed or no script has the button name.
        val id = dataOrNull(remoteClient.listScripts(host))?.scripts?.firstOrNull { it.name == ButtonFormat.SCRIPT }?.id ?: return null
        val cfg = runCatching {
            // Runs JavaScript on the device to read CFG as JSON. Any failure on the way (the call,
            // a missing payload, parsing, a missing cfg) yields the script id with no channels.
            Json.parseToJsonElement(dataOrNull(remoteClient.evaluate(host, id, "JSON.stringify({cfg:CFG})"))!!.payload!!).jsonObject["cfg"]!!.jsonArray
        }.getOrNull() ?: return id to emptyList()
        return id to cfg.map { it.jsonObject }.map { o ->
            fun int(k: String) = o[k]?.jsonPrimitive?.intOrNull
            // Optional fields read as null when absent or not integers, and blocked entries that
            // parseEntry rejects are dropped.
            ButtonFormat.ButtonChannel(int("switchId")!!, int("durationSec"), int("thresholdW"), o["name"]!!.jsonPrimitive.content,
                (o["blocked"] as? JsonArray)?.mapNotNull(ButtonFormat::parseEntry).orEmpty(), int("blockedOffToday"))
        }
    }

    /** Writes the button timer of the channel into hestia_button (created when missing); a null duration removes the channel. */
    suspend fun setButtonTimer(d: Detector, duration: Int?, cutoff: Int?): Boolean {
        val host = d.ipAddress
        // A missing script is created and starts with no channels; the result is false when even
        // the creation fails.
        val (id, old) = buttonChannels(host) ?: ((dataOrNull(remoteClient.createScript(host, ButtonFormat.SCRIPT)) ?: return false).id to emptyList())
        // The notification flags come from the channel's row, through channelEvents.
        val events = channelEvents(host)[d.switchId].orEmpty()
        // Other channels are kept as read. This channel's entry is replaced, with its blocked list
        // emptied and blockedOffToday cleared, or dropped when duration is null.
        val channels = old.filter { it.switchId != d.switchId } + listOfNotNull(duration?.let {
            ButtonFormat.ButtonChannel(d.switchId, it, cutoff, d.name, emptyList(), null, ChannelEvent.TIMER_END in events, ChannelEvent.CUTOFF in events)
        })
        val title = ntfyTitle()
        // Notification texts are passed only when a topic URL exists, otherwise empty strings. The
        // last argument is one initial state per channel: two channels give
        // [{"on":false,"cutAt":0},{"on":false,"cutAt":0}], so every channel's running state is
        // reset.
        val code = ButtonFormat.formatScript(channels, title, if (title != null) context.getString(R.string.notif_button_timer_ended) else "",
            if (title != null) ntfyCut() else "", channels.joinToString(",", "[", "]") { """{"on":false,"cutAt":0}""" })
        // The script is stopped before its code is replaced, and the stop result is not checked.
        remoteClient.stop(host, id)
        // The restart runs only after the code upload succeeds.
        return remoteClient.putCode(host, id, code) is RpcResult.Success && remoteClient.restart(host, id) is RpcResult.Success
    }

    /**
     * Writes the channel's presence windows (start to end of its presence rules, a date on its weekday) into hestia_presence
     * (created when missing), then realigns it, which deletes it when no channel is left.
     */
    suspend fun setPresence(d: Detector) {
        val host = d.ipAddress
        // Unreadable plannings leave the script untouched. A dated rule counts for its weekday,
        // with Sunday as 0. Minutes stay as start and end of day, so an overnight window has its
        // end below its start.
        val windows = (loadPlannings(d) ?: return).filter { it.usesPresence() }.map { r ->
            TimeWindow((r.date?.let { setOf(it.dayOfWeek.value % 7) } ?: r.days).map { it as Int }.sorted(), r.startMinuteOfDay(), r.endMinuteOfDay())
        }
        // Reuses the script with the presence name or creates it. If creation fails, nothing is
        // written.
        val id = dataOrNull(remoteClient.listScripts(host))?.scripts?.firstOrNull { it.name == PresenceFormat.SCRIPT }?.id
            ?: (dataOrNull(remoteClient.createScript(host, PresenceFormat.SCRIPT)) ?: return).id
        val old = runCatching {
            // Reads CFG by running JavaScript on the device. If any step fails, the old channel
            // list is empty and the rewritten script holds only this channel's windows.
            Json.parseToJsonElement(dataOrNull(remoteClient.evaluate(host, id, "JSON.stringify({cfg:CFG})"))!!.payload!!).jsonObject["cfg"]!!.jsonArray.map { it.jsonObject }
                .map { o -> PresenceFormat.PresenceChannel(o["switchId"]!!.jsonPrimitive.intOrNull!!, o["name"]!!.jsonPrimitive.content, o["windows"]!!.jsonArray.mapNotNull(PresenceFormat::parseWindow), true) }
        }.getOrDefault(emptyList())
        // The channel is kept only when it has windows. A channel with none is removed, and the
        // other channels stay.
        val channels = old.filter { it.switchId != d.switchId } + listOfNotNull(PresenceFormat.PresenceChannel(d.switchId, d.name, windows, true).takeIf { windows.isNotEmpty() })
        remoteClient.stop(host, id)
        // Presence is written with no topic and empty texts, and each channel's state starts as
        // {"on":false}. The stop, upload and restart results are not checked.
        remoteClient.putCode(host, id, PresenceFormat.format(channels, null, "", "", channels.joinToString(",", "[", "]") { """{"on":false}""" }))
        remoteClient.restart(host, id)
        realignPresence(host, id)
    }

    /** Alarm, mute, battery and temperature of a smoke detector. */
    suspend fun sensorState(d: Detector): SensorState = dataOrNull(fetchSensor(d)) as SensorReport? ?: SensorUnreachable

    /** A smoke detector's report (its tile's and detail screen's), or the failure of its smoke status. */
    suspend fun fetchSensor(d: Detector): RpcResult<*> {
        // Smoke, power and temperature are all read on component 0.
        val status = remoteClient.smokeStatus(d.ipAddress, 0)
        // A failed smoke read is returned as is. Battery and temperature are optional and may stay
        // null.
        val smoke = dataOrNull(status) ?: return status
        val battery = dataOrNull(remoteClient.powerStatus(d.ipAddress, 0))?.battery?.percent
        // The third field is true only when the battery reads exactly 0, and false when the
        // battery is unread. The timestamp is in seconds.
        return RpcResult.Success(SensorReport(smoke.alarm, smoke.mute, battery == 0, System.currentTimeMillis() / 1000, battery,
            dataOrNull(remoteClient.temperatureStatus(d.ipAddress, 0))?.tC))
    }

    /** Targets of the detector's alarm webhook (smoke.alarm calling Switch.Set off on each); null when unreachable. */
    suspend fun cutoffTargets(d: Detector): ArrayList<CutoffTarget>? {
        val hooks = dataOrNull(remoteClient.listWebhooks(d.ipAddress))?.hooks ?: return null
        // Each URL of the cutoff hooks gives one target from its authority: plug:8080 gives host
        // plug and port 8080, and plug alone gives a null port.
        return hooks.filter { it.name == CUTOFF_HOOK }.flatMap { it.urls }.mapTo(ArrayList()) { u ->
            val a = u.substringAfter("://").substringBefore("/")
            CutoffTarget(a.substringBefore(":"), a.substringAfter(":", "").toIntOrNull())
        }
    }

    suspend fun setCutoffTargets(d: Detector, targets: List<CutoffTarget>): Boolean {
        val hooks = dataOrNull(remoteClient.listWebhooks(d.ipAddress))?.hooks ?: return false
        // All existing cutoff hooks are deleted first, with their results not checked, so the new
        // list replaces the old one.
        hooks.filter { it.name == CUTOFF_HOOK }.forEach { remoteClient.deleteWebhook(d.ipAddress, it.id) }
        // An empty list returns true without creating a hook. Otherwise one smoke.alarm hook gets
        // one URL per target, each switching channel 0 off, with the port left out when null.
        return targets.isEmpty() || remoteClient.createWebhook(d.ipAddress, 0, "smoke.alarm", CUTOFF_HOOK,
            targets.map { "http://${it.host}${it.port?.let { p -> ":$p" } ?: ""}/rpc/Switch.Set?id=0&on=false" }) is RpcResult.Success
    }

    companion object {
        /**
         * The most planning rules per channel, checked only when a new rule is added.
         */
        const val MAX_PLANNINGS = 10
        /**
         * The name that marks the detector's cutoff webhooks; both cutoffTargets and
         * setCutoffTargets select hooks by it.
         */
        const val CUTOFF_HOOK = "hestia_cutoff"
    }
    val prefs get() = settings
    fun observeDevices() = dao.observeAll()
    /**
     * The local call runs first. A cloud setSwitch returning false becomes null, so the local
     * failure is kept.
     */
    suspend fun setState(d: Detector, on: Boolean) =
        viaCloud(d, remoteClient.setSwitch(d.ipAddress, d.switchId, on)) { server, key, id -> repository.setSwitch(server, key, id, d.switchId, on).takeIf { it } }
    /**
     * Smoke detectors are read locally through fetchSensor and don't go through the cloud.
     */
    suspend fun fetchStatus(d: Detector): RpcResult<*> =
        if (d.type == DeviceType.SMOKE_DETECTOR) fetchSensor(d)
        else viaCloud(d, remoteClient.switchStatus(d.ipAddress, d.switchId)) { server, key, id -> repository.fetchState(server, key, id, d.switchId) }

    /** A device the local network does not reach but the cloud account knows (cloudId): [call] through the cloud, else the local result. */
    private suspend fun viaCloud(d: Detector, local: RpcResult<*>, call: suspend (String, String, String) -> Any?): RpcResult<*> {
        val server = settings.cloudServer.value as String?
        val key = settings.cloudAuthKey.value as String?
        if (local !is RpcResult.Failure || local.reason != ErrorKind.UNREACHABLE && local.reason != ErrorKind.TIMEOUT) return local
        // The cloud is tried only after a local unreachable or timeout failure, and only when a
        // cloud id, server and key are all present.
        if (d.cloudId == null || server.isNullOrBlank() || key.isNullOrBlank()) return local
        // A null cloud answer keeps the local failure.
        return call(server, key, d.cloudId)?.let { RpcResult.Success(it) } ?: local
    }

    /** The channel's stored timer preset: duration (none when unlimited) and cutoff; it needs the device's scripts. */
    suspend fun fetchSwitchInfo(d: Detector) =
        (dao.findById(d.id) ?: d).let { SwitchInfo(it.hasScripting, if (it.presetUnlimited) null else it.presetDurationSeconds, it.presetThresholdW) }

    /**
     * Switches the channel on with the seconds handed to setSwitch as a Double, logging the label
     * first.
     */
    suspend fun switchOnWithPrimary(d: Detector, seconds: Int, label: String): RpcResult<*> {
        logger.log("INFO", "rpc", "Minuterie « $label » ${seconds}s @ ${d.ipAddress}#${d.switchId}")
        return remoteClient.setSwitch(d.ipAddress, d.switchId, true, seconds.toDouble())
    }

    /**
     * The cutoff is armed only when switching on succeeded, and only if the device has the button
     * script.
     */
    suspend fun switchOnWithSecondary(d: Detector, watts: Int) = setState(d, true).also { if (it is RpcResult.Success) armCutoff(d, watts) }

    suspend fun switchOnWithBoth(d: Detector, seconds: Int, watts: Int, label: String) =
        switchOnWithPrimary(d, seconds, label).also { if (it is RpcResult.Success) armCutoff(d, watts) }

    /** Has the button script cut the channel off once its power falls under watts, as after a button press. */
    private suspend fun armCutoff(d: Detector, watts: Int) {
        val id = dataOrNull(remoteClient.listScripts(d.ipAddress))?.scripts?.firstOrNull { it.name == ButtonFormat.SCRIPT }?.id ?: return
        // Sets the threshold, marks the state on and clears cutAt for the CFG entries of this
        // channel. A channel absent from CFG is unchanged, and the evaluate result is not checked.
        remoteClient.evaluate(d.ipAddress, id,
            "for (let i = 0; i < CFG.length; i++) if (CFG[i].switchId === ${d.switchId}) { CFG[i].thresholdW = $watts; STATE[i].on = true; STATE[i].cutAt = 0; }")
    }

    /** The outgoing URLs of the device's webhooks. */
    suspend fun fetchRoutes(d: Detector): RpcResult<List<RouteEntry>> =
        dataOrNull(remoteClient.listWebhooks(d.ipAddress))?.let { l -> RpcResult.Success(l.hooks.flatMap { h -> h.urls.map { RouteEntry(h.id, h.name, it, h.enable) } }) }
            ?: RpcResult.Failure(ErrorKind.UNREACHABLE)

    // The device check of the home view model (MutationCoroutine case 3 calls these with its continuation).
    /** Raised when a check finds a smoke detector in alarm; only the check switches it on. */
    @JvmField val alerts = AlertSwitch(logger)
    /** The smoke detectors' last sensor state (alarm, mute, battery, temperature) by id. */
    @JvmField val smokeStates = MutableStateFlow(emptyMap<Long, SensorState>())

    fun loadDevices(c: Continuation<*>): Any? = runSuspending(c) { dao.getAll() }

    /** A plug's test: its switch status. */
    fun testDevice(d: Detector, c: Continuation<*>): Any? = runSuspending(c) { CheckOutcome(fetchStatus(d)) }

    /** A smoke detector's test: its smoke status (it answers only while awake). */
    fun testSmokeDetector(d: Detector, c: Continuation<*>): Any? = runSuspending(c) { TestOutcome(remoteClient.smokeStatus(d.ipAddress, 0)) }

    /** The device as the check names it: name @ address#channel. */
    fun describe(d: Detector) = "${d.name} @ ${d.ipAddress}#${d.switchId}"

    /** A device with a failed test: the RPC client gets the stored pin and password of each of its rows again. */
    fun syncGroup(members: List<*>, c: Continuation<*>): Any? = runSuspending(c) { applyDevices(members.map { it as Detector }) }

    /** A failed device asked again after its group's sync; the diagnostic log says whether it answers now. */
    fun refreshDevice(d: Detector, c: Continuation<*>): Any? = runSuspending(c) {
        // The status is returned after logging whether the device answered, with the failure
        // reason in the warning.
        fetchStatus(d).also {
            if (it is RpcResult.Failure) logger.log("WARN", "rpc", "Vérification : ${describe(d)} injoignable (${it.reason})")
            else logger.log("INFO", "rpc", "Vérification : ${describe(d)} répond")
        }
    }

    /** Whether the smoke alarm of the group's device sounds. */
    fun checkGroup(first: Detector, c: Continuation<*>): Any? = runSuspending(c) {
        // False when the detector is unreachable or not in alarm.
        dataOrNull(remoteClient.smokeStatus(first.ipAddress, 0))?.alarm == true
    }

    /** Reads the sensor state of every smoke detector into smokeStates, on the app scope. */
    fun refreshSmokeDetectors() {
        scope.launch {
            // Detectors are read one after another, and the map grows per device, so observers see
            // partial results. Entries of removed detectors are not dropped here.
            for (d in dao.getAll().filter { it.type == DeviceType.SMOKE_DETECTOR }) smokeStates.update { it + (d.id to sensorState(d)) }
        }
    }
}

/** The alarm the device check raises (a smoke detector in alarm): active, logged when it turns on. */
class AlertSwitch(private val logger: AppLogger) {
    @JvmField val active = MutableStateFlow(false)

    fun setActive(on: Boolean) {
        // getAndUpdate returns the previous value, so only a change from inactive to active is
        // logged. Repeated true calls and turning off log nothing.
        if (active.getAndUpdate { on } != on && on) logger.log("WARN", "alarme", "Alarme : un détecteur de fumée sonne")
    }
}

class HostEvents {
    /**
     * The extra buffer lets tryEmit succeed without suspending while collectors lag, up to 64
     * pending hosts.
     */
    @JvmField val events = MutableSharedFlow<String>(extraBufferCapacity = 64)
}
