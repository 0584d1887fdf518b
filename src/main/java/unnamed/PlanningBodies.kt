/*
 * Builds the composable content of a device's planning screen from state holders passed in by its
 * caller. The holders are read during composition. User actions either call ActionHolder methods
 * or write back into holders that dialogs and selection read, and the screen then recomposes from
 * them. The rule editor and timer dialog keep their edits in local states and hand every field to
 * one save callback. The week-group helpers and rule queries format groups and look up the rules
 * that apply now. Shared Stepper and Toggle rows and the f1 adapter keep the generated section
 * calls short.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bravarel.hestia.R
import bravarel.hestia.R.string as Str // PlanningComposableSlots has a slot named R
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

/**
 * Wraps a Kotlin lambda as a Function1Adapter whose l runs it and always returns Unit. This lets
 * the generated section functions take plain lambdas.
 */
private fun f1(f: (Any?) -> Unit) = object : Function1Adapter { override fun l(p1: Any?): Any? { f(p1); return Unit } }

/** A value with − / + buttons (hours, minutes, watts, days). */
@Composable
private fun Stepper(label: String, value: String, step: Int, onStep: (Int) -> Unit) = Row(verticalAlignment = Alignment.CenterVertically) {
    Text(label, Modifier.weight(1f))
    // The minus button passes the negated step and the plus button passes the step itself. onStep
    // therefore gets a signed delta, and each caller clamps or wraps the result itself.
    TextButton({ onStep(-step) }) { Text("\u2212") }
    Text(value)
    TextButton({ onStep(step) }) { Text("+") }
}

/**
 * The switch only reports flips through onChange and never stores them. The caller must save the
 * new value into on, or the switch will not move.
 */
@Composable
private fun Toggle(label: String, on: Boolean, onChange: (Boolean) -> Unit) = Row(verticalAlignment = Alignment.CenterVertically) {
    Text(label, Modifier.weight(1f))
    Switch(on, onChange)
}

/**
 * Reads a state adapter's value as an Int. A null or non-Int value throws at the cast.
 */
private fun MutableStateAdapter.int() = value as Int

/** The detail screen body in the Scaffold: header, then the smoke sections or the presets, button timer, notifications and rules. */
class PlanningScaffoldBody(
    val detector: MutableStateAdapter, val model: ActionHolder, val presenceBlocked: Boolean, val planningBlocked: Boolean, val rules: MutableStateAdapter, val pausedRules: MutableStateAdapter,
    val timerPresets: MutableStateAdapter, val notifyEnabled: MutableStateAdapter, val cutoffState: MutableStateAdapter, val cutoffDetectors: MutableStateAdapter, val sensorState: MutableStateAdapter, val startedAt: MutableStateAdapter,
    val editingPreset: MutableStateAdapter, val deletingPreset: MutableStateAdapter, val activeWeekGroup: MutableStateAdapter, val nextWeekGroup: MutableStateAdapter, val autoWeekSwitch: MutableStateAdapter, val limitReached: MutableStateAdapter,
    val weekGroupDialog: MutableStateAdapter, val infoRule: MutableStateAdapter, val editingRule: MutableStateAdapter, val showEditor: MutableStateAdapter, val selectedRule: MutableStateAdapter, val deletingRule: MutableStateAdapter,
    val cutoffNotes: MutableStateAdapter, val deletingPausedRule: MutableStateAdapter, val timerPreset: MutableStateAdapter, val showTimerDialog: MutableStateAdapter, val showConfirmDialog: MutableStateAdapter, val notifyBusy: MutableStateAdapter,
    val cutoffBusy: MutableStateAdapter,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * padding must be the PaddingValues the Scaffold supplies, or the cast throws before anything
     * is drawn.
     */
    override fun invoke(padding: Any?, c: Any?, changed: Any?): Any? = ui(c) { Body(padding as PaddingValues) }

    @Composable
    private fun Body(padding: PaddingValues) {
        // With no detector the body returns before any layout, so the screen stays blank. A value
        // of another type throws at the cast.
        val d = detector.value as Detector? ?: return
        startedAt.value
        // Modifier order matters here. The Scaffold padding sits outside the scroll, so it stays
        // fixed, while the 16 dp padding sits inside it and scrolls with the content.
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // The header is drawn for every device type, before the smoke-detector branch.
            PlanningScreenKt.PresetHeader(d, d.host, cw(), 0)
            // Smoke detectors only get the sensor state and cutoff sections. return@Column skips
            // presets, button timer, notifications and rules for them.
            if (d.type == DeviceType.SMOKE_DETECTOR) {
                PlanningScreenKt.SensorStateSection(sensorState.value as SensorState, NoArgAction { model.silence(); Unit }, cw(), 0)
                // The three cutoff inputs come from separate states, each cast to its concrete
                // type. The callback casts its argument to a list of CutoffTarget before passing
                // it to the model.
                PlanningScreenKt.SensorCutoffSection(cutoffState.value as CutoffState, cutoffDetectors.value as ArrayList<*>, cutoffNotes.value as CutoffNotes,
                    f1 { model.setCutoffTargets(it as List<CutoffTarget>) }, cw(), 0)
                return@Column
            }
            // The same edit callback fills both edit slots of TimerPresetSection, and both assign
            // the clicked preset's index through v on editingPreset. Deletion assigns the index on
            // deletingPreset instead, and the dialogs read those states.
            val edit = f1 { editingPreset.v = (it as TimerPresetItem).index }
            PlanningScreenKt.TimerPresetSection(timerPresets.value as List<*>, edit, edit, f1 { deletingPreset.v = (it as TimerPresetItem).index }, cw(), 0)
            // Only detectors with presence show the button timer. Its two actions only raise
            // dialog flags, and the dialogs do the actual work.
            if (d.hasPresence) {
                PlanningScreenKt.ButtonTimerSection(timerPreset.value as TimerPreset?, NoArgAction { showTimerDialog.v = true; Unit },
                    NoArgAction { showConfirmDialog.v = true; Unit }, cw(), 0)
            }
            // Notification toggles go straight to model.setNotify with the event and the on/off
            // flag. Its return value becomes the callback's result.
            PlanningScreenKt.NotifySection(d, notifyEnabled.value as Boolean, notifyBusy.value as Boolean,
                object : TwoArgLambda { override fun i(p1: Any?, p2: Any?): Any? = model.setNotify(p1 as ChannelEvent, p2 as Boolean) }, cw(), 0)
            // Selection goes through StateSetterFunction with the model, both block flags and
            // selectedRule's underlying MutableState. Edit, delete, week-group and add actions
            // only record their target through v for the matching dialog state. Resuming a paused
            // rule is the one rule action that calls the model directly.
            PlanningScreenKt.PlanningSection(rules.value as List<*>, presenceBlocked, planningBlocked, activeWeekGroup.value as FirmwareFlag?,
                limitReached.value as Boolean, autoWeekSwitch.value as Boolean, nextWeekGroup.value as FirmwareFlag?, f1 { weekGroupDialog.v = it },
                f1 { model.setAutoWeekSwitch(it as Boolean) }, StateSetterFunction(model, presenceBlocked, planningBlocked, selectedRule.real as androidx.compose.runtime.MutableState<Any?>),
                NoArgAction { showEditor.v = true; Unit }, f1 { editingRule.v = it }, f1 { deletingRule.v = it }, pausedRules.value as List<*>,
                f1 { model.resumeRule(it as DeleteDialog) }, f1 { deletingPausedRule.v = it }, cw(), 0)
        }
    }
}

/** The rule editor sheet: times, day mode (every day, some days, once), cutoff, presence margin, week group, error and save. */
class RuleEditorSheetContent(
    val rule: ScheduleRule?, val presenceAvailable: Boolean, val cutoffAvailable: Boolean, val message: String?, val canSave: Boolean, val onSave: Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    val selectedDays: Set<*>, val startHour: MutableStateAdapter, val startMinute: MutableStateAdapter, val endHour: MutableStateAdapter, val endMinute: MutableStateAdapter, val presenceEnabled: MutableStateAdapter, val oneTime: MutableStateAdapter,
    val everyDay: MutableStateAdapter, val days: MutableStateAdapter, val date: MutableStateAdapter, val weekGroup: MutableStateAdapter, val cutoffEnabled: MutableStateAdapter, val presenceMargin: MutableStateAdapter, val cutoff: MutableStateAdapter,
    val submitting: MutableStateAdapter,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? = ui(c) { Body() }

    /** A labelled hour:minute wheel (ImageDrawer.DrawTimeInputRow) writing both states. */
    @Composable
    private fun Wheel(label: Int, hour: MutableStateAdapter, minute: MutableStateAdapter) = Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f))
        // A single callback writes hour and minute together, so one wheel change updates both
        // states in the same step.
        ImageDrawer.DrawTimeInputRow(hour.int(), minute.int(), SemanticsBuilder.INSTANCE, ComposeFunction2 { h, m -> hour.v = h; minute.v = m },
            Composer.wrap(currentComposer), 0)
    }

    @Composable
    private fun Body() = Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null rule selects the new-rule title; any non-null rule selects the edit title.
        Text(stringResource(if (rule == null) R.string.planning_editor_new_title else R.string.planning_editor_edit_title), style = MaterialTheme.typography.titleLarge)
        Wheel(R.string.planning_editor_start, startHour, startMinute)
        Wheel(R.string.planning_editor_end, endHour, endMinute)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Day mode is encoded in two flags. Every day means everyDay true and oneTime not
            // true. Some days means neither is true. Once means oneTime true, whatever everyDay
            // holds. A null value counts as not true in each comparison. Picking once leaves
            // everyDay as it was.
            FilterChip(everyDay.value == true && oneTime.value != true, { everyDay.v = true; oneTime.v = false }, { Text(stringResource(R.string.planning_every_day)) })
            FilterChip(everyDay.value != true && oneTime.value != true, { everyDay.v = false; oneTime.v = false }, { Text(stringResource(R.string.planning_editor_some_days)) })
            FilterChip(oneTime.value == true, { oneTime.v = true }, { Text(stringResource(R.string.planning_editor_once)) })
        }
        if (oneTime.value == true) {
            // Each press moves the date by the signed step through plusDays, so minus goes to the
            // previous day. The label carries the date, which is why the value text is empty.
            Stepper(stringResource(R.string.planning_once_summary, date.value.toString()), "", 1) { date.v = (date.value as LocalDate).plusDays(it.toLong()) }
        } else if (everyDay.value != true) Row {
            // zip pairs days with names by position and stops at the shorter list. WEEK_DAY_ORDER
            // must therefore list days in the same order as DAY_NAMES. Each label shows only the
            // first character of the day name.
            for ((day, name) in PlanningScreenKt.WEEK_DAY_ORDER.zip(DAY_NAMES)) {
                // The set is read again for each chip, and its click lambda captures that copy. A
                // click adds or removes the day by building a new set rather than changing the old
                // one.
                val set = days.value as Set<*>
                FilterChip(day in set, { days.v = if (day in set) set - day else set + day }, { Text(stringResource(name).take(1)) })
            }
        }
        if (cutoffAvailable) {
            Toggle(stringResource(R.string.notify_kind_cutoff), cutoffEnabled.value == true) { cutoffEnabled.v = it }
            // Each press moves the cutoff by 5, and maxOf keeps it at 5 or more. From 10, two
            // minus presses give 5 and it then stays at 5. No upper bound is applied here.
            if (cutoffEnabled.value == true) Stepper(stringResource(R.string.timer_preset_cutoff_detail, cutoff.int()), "", 5) { cutoff.v = maxOf(5, cutoff.int() + it) }
        }
        if (presenceAvailable) {
            Toggle(stringResource(R.string.notify_kind_presence), presenceEnabled.value == true) { presenceEnabled.v = it }
            // The presence margin follows the same rule: steps of 5, never below 5.
            if (presenceEnabled.value == true) Stepper(stringResource(R.string.presence_row_label, presenceMargin.int()), "", 5) { presenceMargin.v = maxOf(5, presenceMargin.int() + it) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // null stands for all weeks, and A and B show their names through planning_week_group.
            // Selection uses ==, so only the chip equal to weekGroup is selected.
            for (g in listOf(null, FirmwareFlag.A, FirmwareFlag.B)) FilterChip(weekGroup.value == g, { weekGroup.v = g }, { Text(g?.let { stringResource(R.string.planning_week_group, it.name) } ?: stringResource(R.string.planning_week_all)) })
        }
        if (message != null) Text(message, color = MaterialTheme.colorScheme.error)
        Button({
            // submitting is set before onSave runs, and the button stays disabled while it is
            // true, so a second tap cannot save twice. Nothing in this class clears it, so the
            // caller must reset it for the button to return.
            submitting.v = true
            // Arguments follow a fixed order: start hour, start minute, end hour, end minute,
            // days, date, cutoff, margin, week group. A one-time rule sends an empty day set.
            // Cutoff and margin become null when their toggles are off.
            onSave.invoke(startHour.value, startMinute.value, endHour.value, endMinute.value, if (oneTime.value == true) emptySet<Int>() else selectedDays,
                date.value, if (cutoffEnabled.value == true) cutoff.value else null, if (presenceEnabled.value == true) presenceMargin.value else null, weekGroup.value)
        }, enabled = canSave && submitting.value != true) { Text(stringResource(R.string.timer_preset_save)) }
    }

    private companion object {
        /**
         * These are listed Monday to Sunday; this order is what the zip pairs with WEEK_DAY_ORDER.
         */
        val DAY_NAMES = listOf(R.string.planning_day_full_mon, R.string.planning_day_full_tue, R.string.planning_day_full_wed, R.string.planning_day_full_thu,
            R.string.planning_day_full_fri, R.string.planning_day_full_sat, R.string.planning_day_full_sun)
    }
}

/** The static composable slots of the screen (ComposableSingletons) and collectAsState. */
object PlanningComposableSlots {
    /**
     * Casts to StateFlow before delegating to PlanningUi.collect, so any other flow type throws
     * here.
     */
    @JvmStatic fun collectAsState(flow: Any?, c: UiComposer) = PlanningUi.collect(flow as StateFlow<*>, c)

    /**
     * Each field holds what slot returns for one fixed label. As fields of an object, they are
     * created once and shared by every caller.
     */
    @JvmField val timerAddLabel = slot { Text(stringResource(Str.detail_button_timer_add)) }
    @JvmField val confirmLabel = slot { Text(stringResource(Str.detail_confirm)) }
    @JvmField val emptyLabel = slot { Text("") }
    @JvmField val presetDeleteTitle = slot { Text(stringResource(Str.timer_preset_delete_title)) }
    @JvmField val presetDeleteMessage = slot { Text(stringResource(Str.timer_preset_delete_message)) }
    @JvmField val planningInfoTitle = slot { Text(stringResource(Str.planning_info_title)) }
    @JvmField val planningInfoMessage = slot { Text(stringResource(Str.planning_info_message)) }
    @JvmField val planningActiveTitle = slot { Text(stringResource(Str.planning_active_title)) }
    @JvmField val pauseLabel = slot { Text(stringResource(Str.planning_pause)) }
    @JvmField val pausedDeleteTitle = slot { Text(stringResource(Str.planning_paused_delete_title)) }
    @JvmField val errorTitle = slot { Text(stringResource(Str.detail_error_title)) }
    @JvmField val timerDeleteTitle = slot { Text(stringResource(Str.detail_button_timer_delete_title)) }
    @JvmField val timerDeleteMessage = slot { Text(stringResource(Str.detail_button_timer_delete_message)) }
    @JvmField val planningEndTitle = slot { Text(stringResource(Str.planning_end_title)) }
    @JvmField val planningAddLabel = slot { Text(stringResource(Str.planning_add)) }
    @JvmField val pauseSymbol = slot { Text("\u23f8") }
    @JvmField val resumeSymbol = slot { Text("\u25b6") }
    @JvmField val pausedRuleDeleteSymbol = slot { Text("\u2715") }
    @JvmField val silenceLabel = slot { Text(stringResource(Str.sensor_silence)) }
    @JvmField val cutoffHostRemoveSymbol = slot { Text("\u2715") }
    @JvmField val hostLabel = slot { Text(stringResource(Str.add_device_host_label)) }
    @JvmField val cutoffHostAddSymbol = slot { Text("+") }
    @JvmField val labelRowDeleteSymbol = slot { Text("\u2715") }
}

/** The timer dialog (a preset or the button timer): name, unlimited, hours and minutes, cutoff; saves (name, seconds or null, W or null). */
object TimerDialog {
    @JvmStatic fun dialog(hasCutoff: Boolean, title: String, saveLabel: String, icon: IconVector, hours: Int, minutes: Int, cutoffOn: Boolean, cutoff: Int, unlimited: Boolean,
                     showLabel: Boolean, label: String?, onDismiss: NoArgAction, onSave: Function3<Any?, Any?, Any?, Any?>, c: UiComposer, changed: Int, defaults: Int) = ui(c) {
        // All edits live in remembered local states seeded from the parameters. remember has no
        // keys, so later changes to hours, minutes, label or the other inputs are ignored while
        // the dialog stays composed.
        var name by remember { mutableStateOf(label ?: "") }
        var h by remember { mutableStateOf(hours) }
        var m by remember { mutableStateOf(minutes) }
        var off by remember { mutableStateOf(cutoffOn) }
        var watts by remember { mutableStateOf(cutoff) }
        var free by remember { mutableStateOf(unlimited) }
        AlertDialog({ onDismiss.a() }, {
            // The duration is converted to seconds: 1 h 30 min gives 3600 + 1800 = 5400. Unlimited
            // sends null seconds, and cutoff off sends null watts. Save is enabled when unlimited
            // or when the duration is not zero, so 0 h 0 min cannot be saved unless unlimited.
            TextButton({ onSave.invoke(name, if (free) null else h * 3600 + m * 60, if (off) watts else null) }, enabled = free || h + m > 0) { Text(saveLabel) }
        }, dismissButton = { TextButton({ onDismiss.a() }) { Text(stringResource(R.string.detail_cancel)) } }, title = { Text(title) }, text = {
            Column {
                // When this field is hidden, the remembered name keeps its seeded value, the label
                // or an empty string, and is still passed to onSave.
                if (showLabel && defaults and 512 == 0) OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.timer_preset_name_label)) }, singleLine = true)
                Toggle(stringResource(R.string.timer_preset_no_limit_detail), free) { free = it }
                if (!free) {
                    // Hours never go below 0 and have no upper bound here.
                    Stepper(stringResource(R.string.duration_hours, h), "", 1) { h = maxOf(0, h + it) }
                    // Minutes wrap in steps of 5: 55 plus 5 gives 0 and 0 minus 5 gives 55, with
                    // no carry into the hours.
                    Stepper(stringResource(R.string.duration_minutes, m), "", 5) { m = (m + it + 60) % 60 }
                }
                if (hasCutoff) {
                    Toggle(stringResource(R.string.notify_kind_cutoff), off) { off = it }
                    // Watts use the same 5-step rule with a floor of 5 as the rule editor's
                    // cutoff.
                    if (off) Stepper(stringResource(R.string.timer_preset_cutoff_detail, watts), "", 5) { watts = maxOf(5, watts + it) }
                }
            }
        })
    }
}

/** Week groups: picker (active group, auto switch, next group), switchDialog the switch dialog, groupName a group's name. */
object WeekGroupComposables {
    @JvmStatic fun groupName(g: FirmwareFlag, c: UiComposer) = ui(c) { stringResource(R.string.planning_week_group, g.name) }

    @JvmStatic fun picker(active: FirmwareFlag, auto: Boolean, next: FirmwareFlag?, onSelect: Function1Adapter, onAuto: Function1Adapter, modifier: DelegatingModifier?, c: UiComposer, changed: Int) = ui(c) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.planning_week_this))
                // Chips follow the order of FirmwareFlag.ENTRIES. Clicking the group that is
                // already active does nothing, so onSelect fires only for an actual change.
                for (g in FirmwareFlag.ENTRIES) FilterChip(g == active, { if (g != active) onSelect.invoke(g) }, { Text(groupName(g, c)) })
            }
            Toggle(stringResource(R.string.planning_week_auto), auto) { onAuto.invoke(it) }
            // The next-group line appears only when next is non-null, and the group name is
            // formatted through groupName.
            if (next != null) Text(stringResource(R.string.planning_week_next, groupName(next, c)), style = MaterialTheme.typography.bodySmall)
        }
    }

    @JvmStatic fun switchDialog(group: FirmwareFlag, pair: FocusRulePair, onConfirm: NoArgAction, onDismiss: NoArgAction, c: UiComposer, changed: Int) = ui(c) {
        // Both dialog lines format a rule's start and end through formatTimeRange, so they read
        // the same way.
        fun range(r: ScheduleRule) = DialogAndTimeHelpers.formatTimeRange(r.startHour, r.startMinute, r.endHour, r.endMinute)
        AlertDialog({ onDismiss.a() }, { TextButton({ onConfirm.a() }) { Text(stringResource(R.string.planning_week_switch)) } }, dismissButton = { TextButton({ onDismiss.a() }) { Text(stringResource(R.string.detail_cancel)) } },
            title = { Text(stringResource(R.string.planning_week_switch_title, groupName(group, c))) }, text = {
                Column {
                    // Each line is shown only when its side of the pair is present. A pair of two
                    // nulls gives a dialog with a title and buttons but no body text.
                    pair.first?.let { Text(stringResource(R.string.planning_week_switch_other, range(it))) }
                    pair.second?.let { Text(stringResource(R.string.planning_week_switch_running, range(it))) }
                }
            })
    }
}

/** The pair findFocusPair gives: a rule of the other group allowed now, a rule of the group active now. */
class FocusRulePair(@JvmField val first: ScheduleRule?, @JvmField val second: ScheduleRule?)

/** ImageDrawer forwarders: isScheduledNow, findFocusPair. */
object RuleScheduleQueries {
    @JvmStatic fun isScheduledNow(rule: ScheduleRule) = ImageDrawer.isScheduledNow(rule)
    /**
     * The Function1Adapter filter is wrapped as a ComposeFunction whose invoke calls it with the
     * same argument. Both sides of the returned pair are cast to ScheduleRule?, so a value of
     * another type throws.
     */
    @JvmStatic fun findFocusPair(rules: List<*>, group: FirmwareFlag, filter: Function1Adapter) = ImageDrawer.findFocusPair(rules, group, object : ComposeFunction { override fun invoke(p1: Any?) = filter.invoke(p1) }).let { FocusRulePair(it.first as ScheduleRule?, it.second as ScheduleRule?) }
}
