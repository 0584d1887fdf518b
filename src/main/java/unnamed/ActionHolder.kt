/*
 * Backs the detail screen of one device, whose id comes from the saved-state handle. Flows from
 * the database and settings become StateFlows collected eagerly in viewModelScope. What the device
 * itself reports (rules, sensor and cutoff state, the button timer) is filled only by refresh.
 * Each action looks the device up again by id and does nothing if it is gone; otherwise it talks
 * to the device through the notifier and usually ends with refresh. Week groups live in plain
 * preferences keyed by device id, which no flow observes, so the week counter is bumped after each
 * change to make the derived flows recompute.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bravarel.hestia.R
import java.time.LocalDate
import java.time.temporal.IsoFields
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The device detail view model (route device/{deviceId}): the device row and what the device reports
 * (rules, button timer, smoke state, alarm cutoff targets), the rules paused in the database, week
 * groups, and the actions of the detail screen.
 */
class ActionHolder(@JvmField val notifier: AlarmNotifier, handle: SavedStateHandle) : ViewModelBase() {
    /**
     * 0 when the route carries no deviceId.
     */
    @JvmField val detectorId: Long = handle.get<Long>("deviceId") ?: 0
    val id get() = detectorId
    val deviceId get() = detectorId
    val manager get() = notifier
    val resultSink get() = this
    @JvmField val prefs = DisabledTodayPrefs(notifier.settings)
    /**
     * Holds the week_group_, week_set_ and week_auto_ keys for each device.
     */
    private val weekPrefs = notifier.settings.prefs

    /**
     * Eagerly starts collecting at once and keeps collecting until viewModelScope ends, so value
     * is current before the screen collects.
     */
    private fun <T> StateFlowI(flow: kotlinx.coroutines.flow.Flow<T>, initial: T) = flow.stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    @JvmField val detector = StateView(StateFlowI(notifier.dao.observeById(detectorId), null))
    @JvmField val sensorState = MutableStateFlow<SensorState>(SensorLoading)
    /**
     * Two preset items built from the row's first and second preset fields, numbered 1 and 2 as
     * deletePreset's index expects; the list is empty while the row is null.
     */
    @JvmField val timerPresets = StateFlowI(notifier.dao.observeById(detectorId).map { d ->
        if (d == null) emptyList() else listOf(TimerPresetItem(d.presetName, d.presetDurationSeconds, d.presetThresholdW, d.presetUnlimited, 1),
            TimerPresetItem(d.preset2Name, d.preset2DurationSeconds, d.preset2ThresholdW, d.preset2Unlimited, 2))
    }, emptyList())
    @JvmField val notifyEnabled = StateFlowI(notifier.settings.ntfyEnabledFlow.map { it == true }, false)
    @JvmField val cutoffState = MutableStateFlow<CutoffState>(CutoffUnknown)
    /**
     * Only plugs are offered as cutoff targets.
     */
    @JvmField val cutoffDetectors = StateFlowI(notifier.dao.observeAll().map { all -> all.filterTo(ArrayList()) { it.type == DeviceType.PLUG } }, ArrayList())
    /** One-shot messages (string ids) the screen shows as a toast. */
    @JvmField val events = MutableStateFlow<ToastEvent?>(null)
    @JvmField val pausedRules = StateFlowI(notifier.pausedPlannings.observeForDevice(detectorId), emptyList())
    @JvmField val rules = MutableStateFlow<List<ScheduleRule>>(emptyList())
    /**
     * Its value is never read, only its change: each increment makes the flows below read the
     * preferences again.
     */
    private val week = MutableStateFlow(0)
    @JvmField val activeWeekGroup = StateFlowI(combine(rules, week) { r, _ -> activeGroup(r) }, null)
    @JvmField val autoWeekSwitch = StateFlowI(week.map { weekPrefs.getBoolean("week_auto_$detectorId", false) }, false)
    /**
     * With auto switching on, next week gets the other group; with it off, the active group stays.
     * Null while no rule has a group.
     */
    @JvmField val nextWeekGroup = StateFlowI(combine(activeWeekGroup, autoWeekSwitch) { g, auto -> if (auto) g?.let(::other) else g }, null)
    @JvmField val limitReached = StateFlowI(rules.map { it.size >= AlarmNotifier.MAX_PLANNINGS }, false)
    @JvmField val upgradeFlow = StateFlowImpl(MutableStateFlow(null))
    /**
     * The same flow as upgradeFlow, which publish sets.
     */
    @JvmField val planningError: StateFlow<Any?> = upgradeFlow
    /**
     * Recomputed on each emission of detector. The first flag is true when the id is in
     * detector_webhooks_pending, the third when secure prefs hold no password for the device.
     */
    @JvmField val cutoffNotes = StateFlowI(detector.map { d ->
        CutoffNotes(notifier.settings.prefs.getStringSet("detector_webhooks_pending", emptySet())!!.contains("$detectorId"), false,
            notifier.settings.securePrefs.getString("device_password_$detectorId", null) == null, false)
    }, CutoffNotes(false, false, false, false))
    /**
     * Set by failed actions and kept until clearPendingError, which ActionCallback calls.
     */
    @JvmField val pendingError = MutableStateFlow<PlanningError?>(null)
    @JvmField val timerPreset = MutableStateFlow<TimerPreset?>(null)
    @JvmField val notifyBusy = MutableStateFlow(false)
    @JvmField val cutoffBusy = MutableStateFlow(false)

    private fun other(g: FirmwareFlag) = if (g == FirmwareFlag.A) FirmwareFlag.B else FirmwareFlag.A

    /** The group of this week: the stored one, switched on every other ISO week when auto; null while no rule has a group. */
    private fun activeGroup(rules: List<ScheduleRule>): FirmwareFlag? {
        if (rules.none { it.weekGroup != null }) return null
        // The stored group, or "A" when none is stored; valueOf throws on a name that is not a
        // constant.
        val g = FirmwareFlag.valueOf(weekPrefs.getString("week_group_$detectorId", "A")!!)
        // ISO weeks since the group was set. Example: set in week 10 and now week 13 gives 3,
        // which is odd, so with auto on the other group is active; in week 12 the stored group is
        // active.
        val weeks = LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) - weekPrefs.getInt("week_set_$detectorId", 0)
        return if (weekPrefs.getBoolean("week_auto_$detectorId", false) && weeks % 2 != 0) other(g) else g
    }

    /**
     * The device is read again for every action; if it is gone, the block does not run.
     */
    private fun launch(block: suspend (Detector) -> Unit) = viewModelScope.launch { notifier.dao.findById(detectorId)?.let { block(it) } }

    /** Reads what the device reports and applies the week group to its rules (on resume). */
    fun refresh() = launch { d ->
        if (d.type == DeviceType.SMOKE_DETECTOR) {
            // For smoke detectors only sensor state and cutoff targets are read, and rules are not
            // loaded; an unreadable target list gives CutoffUnknown.
            sensorState.value = notifier.sensorState(d)
            cutoffState.value = notifier.cutoffTargets(d)?.let(::CutoffLoaded) ?: CutoffUnknown
            return@launch
        }
        // When rules cannot be loaded nothing changes, and the earlier values stay.
        val loaded = notifier.loadPlannings(d) ?: return@launch
        val group = activeGroup(loaded)
        // Rules of the active group are enabled and rules of the other group disabled; only those
        // whose state differs are sent, and ungrouped rules are left alone. Example: with group A
        // active, an enabled B rule is disabled and a disabled A rule is enabled.
        if (group != null) loaded.filter { it.weekGroup != null && it.enabled != (it.weekGroup == group) }
            .forEach { notifier.enablePlanning(d, it, it.weekGroup == group) }
        // The rules are read again so the list shows what the toggles left on the device; if this
        // read fails, the first list is kept.
        rules.value = notifier.loadPlannings(d) ?: loaded
        // The button script's entry for this device's channel, or null when there is none or the
        // channels cannot be read.
        timerPreset.value = notifier.buttonChannels(d.ipAddress)?.second?.firstOrNull { it.switchId == d.switchId }
            ?.let { TimerPreset(true, it.durationSec, it.thresholdW) }
    }

    fun publish(result: UpgradeState) {
        upgradeFlow.value = result
    }

    fun releaseDevice(login: Detector) = refresh()

    fun saveRule(old: ScheduleRule?, sh: Int, sm: Int, eh: Int, em: Int, days: Set<*>, date: LocalDate, cutoff: Int?, margin: Int?, group: FirmwareFlag?) =
        viewModelScope.launch {
            // An existing rule is passed as it is; otherwise a new enabled rule is built from the
            // fields.
            val request = old ?: ScheduleRule(sh, sm, eh, em, days, null, null, date, null, cutoff, margin, true, group, 0)
            runScheduledSync(this@ActionHolder, request, sh, sm, eh, em, days, date, cutoff, margin, group)
        }

    /** Pause: the rule leaves the device and is kept in paused_plannings. */
    fun pauseRule(rule: ScheduleRule) = launch { d ->
        if (!notifier.deletePlanning(d, rule)) return@launch run { pendingError.value = PlanningGenericError }
        // Days are stored as a comma list, the date as ISO text, the group by name and the pause
        // time in ms; resumeRule parses them back.
        notifier.pausedPlannings.insert(DeleteDialog(0, detectorId, rule.startHour, rule.startMinute, rule.endHour, rule.endMinute,
            rule.days.joinToString(","), rule.date?.toString(), rule.cutoff, rule.presenceMargin, rule.weekGroup?.name, System.currentTimeMillis()))
        if (rule.usesPresence()) notifier.setPresence(d)
        refresh()
    }

    /** Resume: the paused rule is saved on the device again (same checks as a new rule), then leaves paused_plannings. */
    fun resumeRule(p: DeleteDialog) = launch { d ->
        val days = p.days.split(",").filter { it.isNotBlank() }.map { it.toInt() }.toSet()
        val date = p.date?.let(LocalDate::parse)
        val rule = ScheduleRule(p.startHour, p.startMinute, p.endHour, p.endMinute, days, null, null, date, null, p.cutoffThresholdW, p.marginMinutes,
            true, p.week?.let(FirmwareFlag::valueOf), 0)
        // A dated rule is sent with no days; a day rule is sent with today as its date.
        val result = notifier.runExclusive(d, rule, p.startHour, p.startMinute, p.endHour, p.endMinute, if (date != null) emptySet<Int>() else days,
            date ?: LocalDate.now(), p.cutoffThresholdW, p.marginMinutes, rule.weekGroup)
        // On any error the row stays paused; it is deleted only after the device accepted the
        // rule.
        if (result !is PlanningNoError) return@launch run { pendingError.value = result }
        notifier.pausedPlannings.delete(p)
        refresh()
    }

    fun deletePaused(p: DeleteDialog) = viewModelScope.launch { notifier.pausedPlannings.delete(p) }

    /** Confirmed on an active rule: off for today (the per-day flag of its kind) and the channel switched off. */
    fun suspendToday(rule: ScheduleRule) = launch { d ->
        if (rule.usesPresence()) notifier.settings.setPresenceDisabled(detectorId) else notifier.settings.setPlanningDisabled(detectorId)
        notifier.remoteClient.setSwitch(d.ipAddress, d.switchId, false)
        events.value = ToastEvent(R.string.tile_planning_disabled_today)
    }

    /** A rule not allowed now: its per-day flag is cleared. */
    fun resumeToday(rule: ScheduleRule) {
        // Only the flag is cleared; the channel is not switched back on.
        if (rule.usesPresence()) notifier.settings.clearPresenceDisabled(detectorId) else notifier.settings.clearPlanningDisabled(detectorId)
    }

    fun switchWeekGroup(group: FirmwareFlag) {
        // The current ISO week is stored with the group, so the week count restarts at 0 and the
        // chosen group is active this week.
        weekPrefs.edit().putString("week_group_$detectorId", group.name)
            .putInt("week_set_$detectorId", LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)).apply()
        // Bumped so the week flows recompute; refresh then enables and disables the rules on the
        // device.
        week.value++
        refresh()
    }

    fun setAutoWeekSwitch(on: Boolean) {
        // There is no refresh here, so the device's rules follow the new setting only at the next
        // refresh.
        weekPrefs.edit().putBoolean("week_auto_$detectorId", on).apply()
        week.value++
    }

    fun savePreset(index: Int, label: String, duration: Int?, cutoff: Int?) = viewModelScope.launch {
        ConfigUpdateContinuation(this@ActionHolder, index, label, duration, cutoff)
    }

    /**
     * Index 1 clears the first preset's fields; any other index clears the second preset's fields.
     */
    fun deletePreset(index: Int) = launch { d ->
        notifier.update(if (index == 1) d.copy(cdwThreshold = null, holdTime = null, deviceId = null, invalidSchedule = false) else d.copy(nstdLow = null, nstdHigh = null, nightDeviceId = null, invalidNightTime = false))
    }

    fun saveButtonTimer(duration: Int?, cutoff: Int?) = launch { d ->
        if (notifier.setButtonTimer(d, duration, cutoff)) refresh() else pendingError.value = PlanningGenericError
    }

    fun setNotify(kind: ChannelEvent, on: Boolean) = launch { d ->
        notifyBusy.value = true
        // One bit per event kind, e.g. ordinal 2 is bit 4; on sets the bit and off clears it.
        val bit = 1 shl kind.ordinal
        notifier.update(d.copy(notifyMask = if (on) d.notifyMask or bit else d.notifyMask and bit.inv()))
        // The device is marked for a notify resync before the sync starts.
        notifier.settings.updateNotifyResyncPending(detectorId, true)
        notifier.startSync()
        notifyBusy.value = false
    }

    fun silence() = launch { d ->
        notifier.remoteClient.muteSmoke(d.ipAddress, 0)
        // The sensor state is read again after the mute.
        sensorState.value = notifier.sensorState(d)
    }

    fun setCutoffTargets(targets: List<CutoffTarget>) = launch { d ->
        cutoffBusy.value = true
        // On success the sent targets are shown as they are. On failure the webhooks stay pending,
        // and the list shown is read back from the device, or the sent list when that read fails.
        val ok = notifier.setCutoffTargets(d, targets)
        notifier.settings.updateDetectorWebhooksPending(listOf(detectorId), !ok)
        cutoffState.value = CutoffLoaded(ArrayList(if (ok) targets else notifier.cutoffTargets(d) ?: targets))
        cutoffBusy.value = false
    }

    fun clearPendingError() {
        pendingError.value = null
    }

    /** AccessibilityAction's action, as ImageDrawer's semantics copy reads it under this class name (never set on the view model). */
    @JvmField val action: Any? = null
}

/** A one-shot message of the detail screen (string resource id). */
class ToastEvent(@JvmField val text: Int)

/** The settings store under the name the detail screen reads: presence disabled today, planning-disabled days. */
class DisabledTodayPrefs(@JvmField val real: PrefsStore) {
    fun isPresenceDisabledToday(id: Long) = real.isPresenceDisabledToday(id)
    fun planningDisabledToday(): Map<*, *> = real.planningDisabledToday
}
