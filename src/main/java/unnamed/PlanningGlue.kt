/*
 * Adapts the planning screen's callbacks and rerun blocks to the interfaces PlanningScreenKt
 * takes: NoArgAction through a(), Function1Adapter through l, TwoArgLambda through i, and
 * Function3 or Function9 through invoke. A Restart subclass stores one composable's arguments.
 * When i gets a composer, it wraps it with Composer.wrap and calls the matching PlanningScreenKt
 * function again with bit 0 of changed set. A Content subclass runs a small composable Body
 * through ui with the caller's composer. Several classes take more than one role, chosen by a kind
 * or variant number fixed at construction. The actions mostly call ActionHolder and then write a
 * MutableStateAdapter through v, to null or false, so the dialog state goes back to its idle
 * value.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bravarel.hestia.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The lambda classes PlanningScreenKt constructs.

private fun f1(f: (Any?) -> Unit) = object : Function1Adapter { override fun l(p1: Any?): Any? { f(p1); return Unit } }
/**
 * Wraps a Kotlin lambda as a NoArgAction whose a() runs it and returns Unit;
 * PlanningRowItemContent uses it to bind one rule into each no-argument row callback.
 */
private fun f0(f: () -> Unit) = NoArgAction { f(); Unit }
/**
 * Sets bit 0 of the changed flags before a rerun: 0 becomes 1 and 6 becomes 7, while an odd value
 * such as 5 stays 5.
 */
private fun restart(changed: Int) = changed or 1
/**
 * Casts any value to MutableStateAdapter so a stored state can be written through v; the type
 * parameter plays no part, and a value of another type throws ClassCastException at the call.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.st() = this as MutableStateAdapter

/** A restart block: reruns a screen function with the composer handed in. */
abstract class Restart(@JvmField val changed: Int) : TwoArgLambda {
    /**
     * Each subclass calls exactly one PlanningScreenKt function here, passing its stored
     * arguments, the wrapped composer and the flags it is given.
     */
    abstract fun run(c: UiComposer, changed: Int)
    /**
     * p1 is the composer and p2 is ignored; the changed value passed on is the one stored at
     * construction with bit 0 set, not anything the caller holds.
     */
    override fun i(p1: Any?, p2: Any?): Any? { run(Composer.wrap(p1), restart(changed)); return Unit }
}

/** Composable content built in Kotlin (a dialog button, a text). */
abstract class Content : TwoArgLambda {
    @Composable abstract fun Body()
    /**
     * p2 is ignored; ui casts the Body block to a function of composer and int and calls it with
     * p1 wrapped, so i must only be called while composing.
     */
    override fun i(p1: Any?, p2: Any?): Any? = ui(p1) { Body() }
}

/**
 * A TextButton whose label is the given string resource id; every dialog button built in this file
 * goes through it.
 */
@Composable private fun Btn(label: Int, onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(label)) }

/**
 * onSave takes nine values, in the order SaveRuleAction.invoke reads them: start hour, start
 * minute, end hour, end minute, days, date, cutoff, margin and group.
 */
class PlanningEditorRestart(val rule: ScheduleRule?, val error: PlanningError?, val cutoff: Boolean, val presence: Boolean, val onSave: Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>, val onDismiss: NoArgAction, changed: Int) : Restart(changed) {
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.PlanningEditor(rule, error, cutoff, presence, onSave, onDismiss, c, changed)
}

/** 4: the delete button of a paused rule; 5 ItemCard, 6 ButtonTimerSection, 7 PausedRuleRow restarts. */
class ThreeArgRestart(val a: Any?, val b: Any?, val c: Any?, changed: Int, val variant: Int) : Restart(changed) {
    /**
     * Leaves changed at 0; with variant 4 it is never read, because i then draws the delete button
     * instead of reaching run.
     */
    constructor(a: Any?, b: Any?, c: Any?, variant: Int) : this(a, b, c, 0, variant)

    /**
     * Variant 4 makes i draw content with composer p1 instead of rerunning a screen function.
     */
    override fun i(p1: Any?, p2: Any?): Any? = if (variant == 4) ui(p1) {
        // The click first asks holder a to delete paused rule b, then writes null into the state c
        // that held the dialog's subject.
        Btn(R.string.detail_delete) { (a as ActionHolder).deletePaused(b as DeleteDialog); c.st<Any>().v = null }
    } else super.i(p1, p2)

    /**
     * Inside run, this.c is the third stored argument and the bare c is the composer parameter
     * that shadows it; every variant other than 5 and 6 lands on PausedRuleRow.
     */
    override fun run(c: UiComposer, changed: Int) = when (variant) {
        5 -> PlanningScreenKt.ItemCard(a as ScheduleRule, b as NoArgAction, this.c as NoArgAction, c, changed)
        6 -> PlanningScreenKt.ButtonTimerSection(a as TimerPreset?, b as NoArgAction, this.c as NoArgAction, c, changed)
        else -> PlanningScreenKt.PausedRuleRow(a as DeleteDialog, b as NoArgAction, this.c as NoArgAction, c, changed)
    }
}

/** ActionButtons' confirm button (3 arguments) and restart (4). */
class ActionButtonsBlock(val a: NoArgAction, val b: NoArgAction, val c: NoArgAction, changed: Int, val content: Boolean) : Restart(changed) {
    /**
     * Confirm-button form: content is true, changed is 0, and only b, the primary action, is
     * called by the OK button.
     */
    constructor(onSecondary: NoArgAction, onPrimary: NoArgAction, onDismiss: NoArgAction) : this(onSecondary, onPrimary, onDismiss, 0, true)
    /**
     * Rerun form: the arguments arrive as onDismiss, onPrimary, onSecondary and are stored as a,
     * b, c in that order, so only b means the same as in the first constructor; run passes a, b, c
     * on as stored.
     */
    constructor(onDismiss: NoArgAction, onPrimary: NoArgAction, onSecondary: NoArgAction, changed: Int) : this(onDismiss, onPrimary, onSecondary, changed, false)

    /**
     * With content true, i draws the OK button calling b; otherwise it falls back to Restart.i,
     * which calls run.
     */
    override fun i(p1: Any?, p2: Any?): Any? = if (content) ui(p1) { Btn(R.string.settings_ok) { b.a() } } else super.i(p1, p2)
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.ActionButtons(a, b, this.c, c, changed)
}

class ConfirmDialogRestart(val onConfirm: NoArgAction, val onDismiss: NoArgAction, changed: Int, variant: Int) : Restart(changed) {
    /**
     * Reruns ConfirmDialog with the stored confirm and dismiss actions.
     */
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.ConfirmDialog(onConfirm, onDismiss, c, changed)
}

/** 10: removing the button timer; 11 PresetTimerScreen, 12 SensorStateSection, 13 PresetHeader restarts. */
class TwoArgRestart(val a: Any?, val b: Any?, changed: Int, val variant: Int) : Restart(changed) {
    /**
     * Content form for the button-timer removal: a is the holder, b the Boolean state that shows
     * the dialog, and changed is 0.
     */
    constructor(variant: Int, model: ActionHolder, shown: MutableStateAdapter) : this(model, shown, 0, variant)

    /**
     * Only variant 10 draws content; every other variant reruns a screen through run.
     */
    override fun i(p1: Any?, p2: Any?): Any? = if (variant == 10) ui(p1) {
        // Passing null for both duration and cutoff is the removal, whereas SaveButtonTimerAction
        // turns a null duration into 0; the flag then goes to false, not null, because it is a
        // Boolean state.
        Btn(R.string.detail_delete) { (a as ActionHolder).saveButtonTimer(null, null); b.st<Any>().v = false }
    } else super.i(p1, p2)

    /**
     * Variants 11 and 12 pick their screens, and any other value goes to PresetHeader with a
     * Detector and a String.
     */
    override fun run(c: UiComposer, changed: Int) = when (variant) {
        11 -> PlanningScreenKt.PresetTimerScreen(a as NoArgAction, b as ActionHolder?, c, changed)
        12 -> PlanningScreenKt.SensorStateSection(a as SensorState, b as NoArgAction, c, changed)
        else -> PlanningScreenKt.PresetHeader(a as Detector, b as String, c, changed)
    }
}

class InactivePillRestart(changed: Int, variant: Int) : Restart(changed) {
    /**
     * InactivePill takes changed before the composer, the reverse of every other rerun here.
     */
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.InactivePill(changed, c)
}

class NotifySectionRestart(val d: Detector, val enabled: Boolean, val busy: Boolean, val onToggle: TwoArgLambda, changed: Int) : Restart(changed) {
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.NotifySection(d, enabled, busy, onToggle, c, changed)
}

class LabelRowRestart(val title: String, val detail: String, val onClick: NoArgAction, val onDelete: NoArgAction, changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.LabelRow(title, detail, onClick, onDelete, c, changed)
}

/**
 * changed comes first and the rule last in the constructor, while run passes them in DaySummary's
 * order: rule, composer, changed.
 */
class DaySummaryRestart(changed: Int, variant: Int, val rule: ScheduleRule) : Restart(changed) {
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.DaySummary(rule, c, changed)
}

/**
 * highlighted and active are the two flags that PlanningRowItemContent derives for each row.
 */
class PlanningRowRestart(val rule: ScheduleRule, val highlighted: Boolean, val active: Boolean, val onClick: NoArgAction, val onEdit: NoArgAction, val onToggle: NoArgAction, changed: Int, variant: Int) :
    Restart(changed) {
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.PlanningRow(rule, highlighted, active, onClick, onEdit, onToggle, c, changed)
}

class PlanningSectionRestart(
    val rules: List<*>, val groupsEnabled: Boolean, val running: Boolean, val activeGroup: FirmwareFlag?, val limitReached: Boolean, val autoSwitch: Boolean,
    val nextGroup: FirmwareFlag?, val onGroupSelect: Function1Adapter, val onAutoSwitchChange: Function1Adapter, val onRuleClick: Function1Adapter, val onAdd: NoArgAction, val onRuleEdit: Function1Adapter,
    val onRuleToggle: Function1Adapter, val pausedRules: List<*>, val onResume: Function1Adapter, val onDeletePaused: Function1Adapter, changed: Int,
) : Restart(changed) {
    /**
     * Passes all sixteen stored arguments to PlanningSection in declaration order, with the
     * composer and changed last.
     */
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.PlanningSection(rules, groupsEnabled, running, activeGroup, limitReached, autoSwitch, nextGroup,
        onGroupSelect, onAutoSwitchChange, onRuleClick, onAdd, onRuleEdit, onRuleToggle, pausedRules, onResume, onDeletePaused, c, changed)
}

class SensorCutoffSectionRestart(val state: CutoffState, val detectors: ArrayList<*>, val notes: CutoffNotes, val onChange: Function1Adapter, changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.SensorCutoffSection(state, detectors, notes, onChange, c, changed)
}

class TimerPresetSectionRestart(val presets: List<*>, val onAdd: Function1Adapter, val onEdit: Function1Adapter, val onDelete: Function1Adapter, changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: UiComposer, changed: Int) = PlanningScreenKt.TimerPresetSection(presets, onAdd, onEdit, onDelete, c, changed)
}

/** 15 / 17 confirm and 16 / 18 dismiss buttons calling f; 20 the top bar going back with f. */
class DialogButtonContent(val kind: Int, val f: NoArgAction) : Content() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable override fun Body() = when (kind) {
        15 -> Btn(R.string.detail_delete) { f.a() }
        17 -> Btn(R.string.settings_ok) { f.a() }
        // The back control is a plain text arrow inside an IconButton, and the title is the app
        // name resource.
        20 -> TopAppBar({ Text(stringResource(R.string.app_name)) }, navigationIcon = { IconButton({ f.a() }) { Text("\u2190") } })
        else -> Btn(R.string.detail_cancel) { f.a() }
    }
}

/** The dismiss button of a dialog: clears its state (10 the info dialog's OK). */
class DismissButtonContent(val state: MutableStateAdapter, val kind: Int) : Content() {
    /**
     * Kind 10 is labelled OK and the others Cancel; kind 9 writes false and every other kind
     * writes null, so the kind must match whether the state holds a Boolean or a nullable value.
     */
    @Composable override fun Body() = Btn(if (kind == 10) R.string.settings_ok else R.string.detail_cancel) { state.v = if (kind == 9) false else null }
}

/** Confirm of the active-rule dialog (0: off for today) and of the pause dialog (1). */
class RuleConfirmButton(val model: ActionHolder, val rule: ScheduleRule, val state: MutableStateAdapter, val variant: Int) : Content() {
    /**
     * Variant 0 suspends the rule for today and any other variant pauses it; the state is cleared
     * to null after either call.
     */
    @Composable override fun Body() = Btn(if (variant == 0) R.string.planning_suspend_today else R.string.planning_pause) {
        if (variant == 0) model.suspendToday(rule) else model.pauseRule(rule)
        state.v = null
    }
}

class SuspendTodayMessageContent(val rule: ScheduleRule, val presenceBlocked: Boolean, val planningBlocked: Boolean) : Content() {
    /**
     * The time range comes from the rule's start and end hour and minute, formatted by
     * DialogAndTimeHelpers.formatTimeRange.
     */
    @Composable override fun Body() = Text(stringResource(R.string.planning_suspend_today_message, DialogAndTimeHelpers.formatTimeRange(rule.startHour, rule.startMinute, rule.endHour, rule.endMinute)))
}

class PlanningEndMessageContent(val endTime: String, kind: Int, unused: Byte) : Content() {
    @Composable override fun Body() = Text(stringResource(R.string.planning_end_message, endTime))
}

class PresetAddLabel(val preset: TimerPresetItem, kind: Int) : Content() {
    /**
     * The string's format argument is the preset's index, so the label differs between preset 1
     * and preset 2.
     */
    @Composable override fun Body() = Text(stringResource(R.string.timer_preset_add, preset.index))
}

class EditGlyphContent(val highlighted: Boolean) : Content() {
    /**
     * Draws the edit mark as a text glyph rather than an icon.
     */
    @Composable override fun Body() = Text("\u270e")
}

/** Dismiss actions: the state back to null (25, 27, 29) or false (26, 28). */
class ResetDialogStateAction(val state: MutableStateAdapter, val kind: Int) : NoArgAction {
    /**
     * Kinds 26 and 28 write false and every other kind writes null, so the kind must match the
     * type of the state it resets.
     */
    override fun a(): Any? { state.v = if (kind == 26 || kind == 28) false else null; return Unit }
}

class ClearDialogStateAction(val state: MutableStateAdapter, kind: Int) : NoArgAction {
    /**
     * Always writes null, whatever kind is given.
     */
    override fun a(): Any? { state.v = null; return Unit }
}

class DeletePresetAction(val model: ActionHolder, val index: Int, val state: MutableStateAdapter, kind: Int) : NoArgAction {
    /**
     * Deletes the preset at index through the holder before clearing the dialog state.
     */
    override fun a(): Any? { model.deletePreset(index); state.v = null; return Unit }
}

class ClearErrorAction(val model: ActionHolder, kind: Int) : NoArgAction {
    /**
     * Only asks the holder to drop its pending error; no state is written here.
     */
    override fun a(): Any? { model.clearPendingError(); return Unit }
}

/** 8 editor dismissed, 10 manual target removed, 11 manual target added, 12 week group switched. */
class SwitchedPlanningAction(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : NoArgAction {
    /**
     * a, b and c change meaning with kind: a holder or a list callback in a; a flag, a list or a
     * group in b; a state or a list element in c.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        when (kind) {
            // Kind 8 sets the editor's Boolean b to false, sets the edited rule c to null, and
            // resets the holder's upgradeFlow, where the save result is kept, to null.
            8 -> { b.st<Any>().v = false; c.st<Any>().v = null; (a as ActionHolder).upgradeFlow.value = null }
            // Kind 10 sends a a copy of list b without c; minus drops only the first element equal
            // to c and leaves b unchanged, so [x, y] with c = x gives [y].
            10 -> (a as Function1Adapter).invoke(ArrayList(b as List<*>) - c)
            // Kind 11 reads c as the text field's state and trims its text.
            11 -> c.st<Any>().run {
                val host = (value as String).trim()
                // Only a non-empty host is appended, as a target with no port, so " abc " adds
                // CutoffTarget("abc", null), while blank text adds nothing.
                if (host.isNotEmpty()) (a as Function1Adapter).invoke(ArrayList(b as List<*>) + CutoffTarget(host, null))
                // The field is emptied in both cases, including after blank input.
                v = ""
            }
            else -> { (a as ActionHolder).switchWeekGroup(b as FirmwareFlag); c.st<Any>().v = null }
        }
        return Unit
    }
}

class PausedRuleClickAction(val f: Function1Adapter, val paused: DeleteDialog, kind: Int) : NoArgAction {
    /**
     * Calls f with the paused rule and returns what f returns.
     */
    override fun a(): Any? = f.invoke(paused)
}

class PresetItemAction(val f: Function1Adapter, val preset: TimerPresetItem, kind: Int) : NoArgAction {
    override fun a(): Any? = f.invoke(preset)
}

class CutoffTargetClickAction(val target: CutoffTarget, val selected: Boolean, val onChange: Function1Adapter, val targets: ArrayList<*>) : NoArgAction {
    /**
     * selected means the target is already listed, so a click removes it and otherwise adds it;
     * plus and minus build new lists and targets is never changed in place, so [A] with an
     * unselected B gives [A, B].
     */
    override fun a(): Any? = onChange.invoke(if (selected) targets - target else targets + target)
}

/** 13: a notification switch (onToggle(kind, on)); 14: the cutoff switch (off clears the targets). */
class SwitchChangeAction(val kind: Int, val f: Any?, val x: Any?) : Function1Adapter {
    /**
     * For kind 13, x is passed to f as the first argument; for every other kind, x is the switch's
     * state.
     */
    override fun l(p1: Any?): Any? {
        // Kind 13 hands f both x and the new value p1.
        if (kind == 13) (f as TwoArgLambda).invoke(x, p1) else {
            // Otherwise the new value is written into the switch state first.
            x.st<Any>().v = p1
            // Turning the switch off also sends f an empty target list; turning it on sends
            // nothing, so the list stays as it was.
            if (p1 == false) (f as Function1Adapter).invoke(ArrayList<CutoffTarget>())
        }
        return Unit
    }
}

class CutoffTargetCheckChange(val target: CutoffTarget, val onChange: Function1Adapter, val targets: ArrayList<*>, kind: Int) : Function1Adapter {
    /**
     * A checked box (p1 true) adds the target and any other value removes it; the list is rebuilt,
     * and targets itself is untouched.
     */
    override fun l(p1: Any?): Any? = onChange.invoke(if (p1 == true) targets + target else targets - target)
}

class StateValueSetter(val state: MutableStateAdapter, kind: Int) : Function1Adapter {
    /**
     * Writes the incoming value as it is into the state, which lets a state serve directly as an
     * onChange callback.
     */
    override fun l(p1: Any?): Any? { state.v = p1; return Unit }
}

/** The rule filter of the week switch: allowed now under the two per-day flags. */
class RuleAllowedFilter(kind: Int, val presenceBlocked: Boolean, val planningBlocked: Boolean) : Function1Adapter {
    /**
     * Delegates to PlanningScreenKt.isRuleAllowed with the two per-day flags captured at
     * construction.
     */
    override fun l(p1: Any?): Any? = PlanningScreenKt.isRuleAllowed(p1 as ScheduleRule, presenceBlocked, planningBlocked)
}

/** Save of a timer preset (index 1 or 2). */
class SavePresetAction(val index: Int, val model: ActionHolder, val state: MutableStateAdapter) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(label: Any?, duration: Any?, cutoff: Any?): Any? {
        // A null label becomes an empty string, while duration and cutoff pass through as nullable
        // ints; the dialog state is cleared afterwards.
        model.savePreset(index, label as String? ?: "", duration as Int?, cutoff as Int?)
        state.v = null
        return Unit
    }
}

/** Save of the button timer (a null duration = unlimited). */
class SaveButtonTimerAction(val model: ActionHolder, val state: MutableStateAdapter) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(label: Any?, duration: Any?, cutoff: Any?): Any? {
        // Only duration and cutoff reach saveButtonTimer, with a null duration sent as 0, and the
        // Boolean state then goes to false.
        model.saveButtonTimer(duration as Int? ?: 0, cutoff as Int?)
        state.v = false
        return Unit
    }
}

/** Save of the rule editor: the held rule replaced by the new values. */
class SaveRuleAction(val model: ActionHolder, val editingRule: MutableStateAdapter) : Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(sh: Any?, sm: Any?, eh: Any?, em: Any?, days: Any?, date: Any?, cutoff: Any?, margin: Any?, group: Any?): Any? {
        // The rule held in editingRule at the time of saving, possibly null, goes first; hours,
        // minutes, days and date are cast to non-null types, so a null there throws.
        model.saveRule(editingRule.value as ScheduleRule?, sh as Int, sm as Int, eh as Int, em as Int, days as Set<*>, date as LocalDate, cutoff as Int?,
            margin as Int?, group as FirmwareFlag?)
        return Unit
    }
}

/** The one-shot messages of the model, shown as toasts. */
class PlanningToastEffect(val events: State<*>, val context: Context, val model: ActionHolder, k: Continuation<*>?, kind: Int) : PlanningEffect() {
    /**
     * Reads the current event once per run and does nothing while it is null; after a short toast,
     * it writes null to model.events so the same event is not shown twice.
     */
    override suspend fun run(scope: CoroutineScope) {
        (events.value as ToastEvent?)?.let { Toast.makeText(context, it.text, Toast.LENGTH_SHORT).show(); model.events.value = null }
    }
}

/** A tick every minute, so that the rules active now are redrawn. */
class MinuteTickEffect(val startedAt: MutableStateAdapter, k: Continuation<*>?, kind: Int) : PlanningEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // Runs until the effect's coroutine is cancelled, because delay is cancellable; every 60
        // 000 ms it writes the elapsed-realtime clock, which is a new value each time, so readers
        // of startedAt recompose.
        while (true) { delay(60_000); startedAt.v = SystemClock.elapsedRealtime() }
    }
}


/** A BackgroundTaskCoroutine body as the screen's LaunchedEffect takes it. */
class PlanningTaskEffect(r: Any?, c: Any?, k: Continuation<*>?, kind: Int) : TwoArgLambda {
    /**
     * All the work is done by BackgroundTaskCoroutine with the same four arguments; i forwards the
     * scope and continuation unchanged.
     */
    private val real = BackgroundTaskCoroutine(r, c, k, kind)
    override fun i(p1: Any?, p2: Any?): Any? = real.invoke(p1, p2)
}

/** One rule row of PlanningSection: highlighted when its week group is not the active one, active when allowed now. */
class PlanningRowItemContent(val activeGroup: FirmwareFlag?, val presenceBlocked: Boolean, val planningBlocked: Boolean, val onClick: Function1Adapter, val onEdit: Function1Adapter, val onToggle: Function1Adapter) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the rule and c the composer; the changed argument is ignored and the row is always
     * called with 0.
     */
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? {
        val rule = p1 as ScheduleRule
        // A row is highlighted only when both groups are set and differ: with active group A, a
        // rule in B is highlighted, while a rule with no group never is.
        val highlighted = activeGroup != null && rule.weekGroup != null && rule.weekGroup != activeGroup
        // A highlighted row is never active; otherwise, active follows isRuleAllowed. Each
        // callback is wrapped by f0, so the row's no-argument click passes this rule.
        PlanningScreenKt.PlanningRow(rule, highlighted, !highlighted && PlanningScreenKt.isRuleAllowed(rule, presenceBlocked, planningBlocked),
            f0 { onClick.invoke(rule) }, f0 { onEdit.invoke(rule) }, f0 { onToggle.invoke(rule) }, Composer.wrap(c), 0)
        return Unit
    }
}
