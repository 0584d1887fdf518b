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

// The lambda classes PlanningScreenKt constructs, each written from how it uses them.

private fun f1(f: (Any?) -> Unit) = object : wv0 { override fun l(p1: Any?): Any? { f(p1); return Unit } }
private fun f0(f: () -> Unit) = lv0 { f(); Unit }
private fun restart(changed: Int) = changed or 1
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.st() = this as ss1

/** A restart block: reruns a decompiled function with the composer handed in. */
abstract class Restart(@JvmField val changed: Int) : aw0 {
    abstract fun run(c: sw0, changed: Int)
    override fun i(p1: Any?, p2: Any?): Any? { run(Composer.wrap(p1), restart(changed)); return Unit }
}

/** Composable content built in Kotlin (a dialog button, a text). */
abstract class Content : aw0 {
    @Composable abstract fun Body()
    override fun i(p1: Any?, p2: Any?): Any? = ui(p1) { Body() }
}

@Composable private fun Btn(label: Int, onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(label)) }

class la0(val rule: ScheduleRule?, val error: PlanningError?, val cutoff: Boolean, val presence: Boolean, val onSave: hw0, val onDismiss: lv0, changed: Int) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.PlanningEditor(rule, error, cutoff, presence, onSave, onDismiss, c, changed)
}

/** 4: the delete button of a paused rule; 5 ItemCard, 6 ButtonTimerSection, 7 PausedRuleRow restarts. */
class x1(val a: Any?, val b: Any?, val c: Any?, changed: Int, val variant: Int) : Restart(changed) {
    constructor(a: Any?, b: Any?, c: Any?, variant: Int) : this(a, b, c, 0, variant)

    override fun i(p1: Any?, p2: Any?): Any? = if (variant == 4) ui(p1) {
        Btn(R.string.detail_delete) { (a as ActionHolder).deletePaused(b as DeleteDialog); c.st<Any>().v = null }
    } else super.i(p1, p2)

    override fun run(c: sw0, changed: Int) = when (variant) {
        5 -> PlanningScreenKt.ItemCard(a as ScheduleRule, b as lv0, this.c as lv0, c, changed)
        6 -> PlanningScreenKt.ButtonTimerSection(a as TimerPreset?, b as lv0, this.c as lv0, c, changed)
        else -> PlanningScreenKt.PausedRuleRow(a as DeleteDialog, b as lv0, this.c as lv0, c, changed)
    }
}

/** ActionButtons' confirm button (3 arguments) and restart (4). */
class ma0(val a: lv0, val b: lv0, val c: lv0, changed: Int, val content: Boolean) : Restart(changed) {
    constructor(onSecondary: lv0, onPrimary: lv0, onDismiss: lv0) : this(onSecondary, onPrimary, onDismiss, 0, true)
    constructor(onDismiss: lv0, onPrimary: lv0, onSecondary: lv0, changed: Int) : this(onDismiss, onPrimary, onSecondary, changed, false)

    override fun i(p1: Any?, p2: Any?): Any? = if (content) ui(p1) { Btn(R.string.settings_ok) { b.a() } } else super.i(p1, p2)
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.ActionButtons(a, b, this.c, c, changed)
}

class f3(val onConfirm: lv0, val onDismiss: lv0, changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.ConfirmDialog(onConfirm, onDismiss, c, changed)
}

/** 10: removing the button timer; 11 PresetTimerScreen, 12 SensorStateSection, 13 PresetHeader restarts. */
class z3(val a: Any?, val b: Any?, changed: Int, val variant: Int) : Restart(changed) {
    constructor(variant: Int, model: ActionHolder, shown: ss1) : this(model, shown, 0, variant)

    override fun i(p1: Any?, p2: Any?): Any? = if (variant == 10) ui(p1) {
        Btn(R.string.detail_delete) { (a as ActionHolder).saveButtonTimer(null, null); b.st<Any>().v = false }
    } else super.i(p1, p2)

    override fun run(c: sw0, changed: Int) = when (variant) {
        11 -> PlanningScreenKt.PresetTimerScreen(a as lv0, b as ActionHolder?, c, changed)
        12 -> PlanningScreenKt.SensorStateSection(a as SensorState, b as lv0, c, changed)
        else -> PlanningScreenKt.PresetHeader(a as Detector, b as String, c, changed)
    }
}

class py(changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.InactivePill(changed, c)
}

class w3(val d: Detector, val enabled: Boolean, val busy: Boolean, val onToggle: aw0, changed: Int) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.NotifySection(d, enabled, busy, onToggle, c, changed)
}

class b4(val title: String, val detail: String, val onClick: lv0, val onDelete: lv0, changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.LabelRow(title, detail, onClick, onDelete, c, changed)
}

class eb(changed: Int, variant: Int, val rule: ScheduleRule) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.DaySummary(rule, c, changed)
}

class db0(val rule: ScheduleRule, val highlighted: Boolean, val active: Boolean, val onClick: lv0, val onEdit: lv0, val onToggle: lv0, changed: Int, variant: Int) :
    Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.PlanningRow(rule, highlighted, active, onClick, onEdit, onToggle, c, changed)
}

class sa0(
    val rules: List<*>, val groupsEnabled: Boolean, val running: Boolean, val activeGroup: FirmwareFlag?, val limitReached: Boolean, val autoSwitch: Boolean,
    val nextGroup: FirmwareFlag?, val onGroupSelect: wv0, val onAutoSwitchChange: wv0, val onRuleClick: wv0, val onAdd: lv0, val onRuleEdit: wv0,
    val onRuleToggle: wv0, val pausedRules: List<*>, val onResume: wv0, val onDeletePaused: wv0, changed: Int,
) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.PlanningSection(rules, groupsEnabled, running, activeGroup, limitReached, autoSwitch, nextGroup,
        onGroupSelect, onAutoSwitchChange, onRuleClick, onAdd, onRuleEdit, onRuleToggle, pausedRules, onResume, onDeletePaused, c, changed)
}

class oa0(val state: CutoffState, val detectors: ArrayList<*>, val notes: CutoffNotes, val onChange: wv0, changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.SensorCutoffSection(state, detectors, notes, onChange, c, changed)
}

class g3(val presets: List<*>, val onAdd: wv0, val onEdit: wv0, val onDelete: wv0, changed: Int, variant: Int) : Restart(changed) {
    override fun run(c: sw0, changed: Int) = PlanningScreenKt.TimerPresetSection(presets, onAdd, onEdit, onDelete, c, changed)
}

/** 15 / 17 confirm and 16 / 18 dismiss buttons calling f; 20 the top bar going back with f. */
class e3(val kind: Int, val f: lv0) : Content() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable override fun Body() = when (kind) {
        15 -> Btn(R.string.detail_delete) { f.a() }
        17 -> Btn(R.string.settings_ok) { f.a() }
        20 -> TopAppBar({ Text(stringResource(R.string.app_name)) }, navigationIcon = { IconButton({ f.a() }) { Text("\u2190") } })
        else -> Btn(R.string.detail_cancel) { f.a() }
    }
}

/** The dismiss button of a dialog: clears its state (10 the info dialog's OK). */
class or2(val state: ss1, val kind: Int) : Content() {
    @Composable override fun Body() = Btn(if (kind == 10) R.string.settings_ok else R.string.detail_cancel) { state.v = if (kind == 9) false else null }
}

/** Confirm of the active-rule dialog (0: off for today) and of the pause dialog (1). */
class eb0(val model: ActionHolder, val rule: ScheduleRule, val state: ss1, val variant: Int) : Content() {
    @Composable override fun Body() = Btn(if (variant == 0) R.string.planning_suspend_today else R.string.planning_pause) {
        if (variant == 0) model.suspendToday(rule) else model.pauseRule(rule)
        state.v = null
    }
}

class oh0(val rule: ScheduleRule, val presenceBlocked: Boolean, val planningBlocked: Boolean) : Content() {
    @Composable override fun Body() = Text(stringResource(R.string.planning_suspend_today_message, lc0.X(rule.startHour, rule.startMinute, rule.endHour, rule.endMinute)))
}

class q3(val endTime: String, kind: Int, unused: Byte) : Content() {
    @Composable override fun Body() = Text(stringResource(R.string.planning_end_message, endTime))
}

class ya0(val preset: TimerPresetItem, kind: Int) : Content() {
    @Composable override fun Body() = Text(stringResource(R.string.timer_preset_add, preset.index))
}

class cb0(val highlighted: Boolean) : Content() {
    @Composable override fun Body() = Text("\u270e")
}

/** Dismiss actions: the state back to null (25, 27, 29) or false (26, 28). */
class e(val state: ss1, val kind: Int) : lv0 {
    override fun a(): Any? { state.v = if (kind == 26 || kind == 28) false else null; return Unit }
}

class ha0(val state: ss1, kind: Int) : lv0 {
    override fun a(): Any? { state.v = null; return Unit }
}

class fa0(val model: ActionHolder, val index: Int, val state: ss1, kind: Int) : lv0 {
    override fun a(): Any? { model.deletePreset(index); state.v = null; return Unit }
}

class ca0(val model: ActionHolder, kind: Int) : lv0 {
    override fun a(): Any? { model.clearPendingError(); return Unit }
}

/** 8 editor dismissed, 10 manual target removed, 11 manual target added, 12 week group switched. */
class yj(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : lv0 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        when (kind) {
            8 -> { b.st<Any>().v = false; c.st<Any>().v = null; (a as ActionHolder).upgradeFlow.i(null) }
            10 -> (a as wv0).invoke(ArrayList(b as List<*>) - c)
            11 -> c.st<Any>().run {
                val host = (value as String).trim()
                if (host.isNotEmpty()) (a as wv0).invoke(ArrayList(b as List<*>) + CutoffTarget(host, null))
                v = ""
            }
            else -> { (a as ActionHolder).switchWeekGroup(b as FirmwareFlag); c.st<Any>().v = null }
        }
        return Unit
    }
}

class ra0(val f: wv0, val paused: DeleteDialog, kind: Int) : lv0 {
    override fun a(): Any? = f.invoke(paused)
}

class xa0(val f: wv0, val preset: TimerPresetItem, kind: Int) : lv0 {
    override fun a(): Any? = f.invoke(preset)
}

class pa0(val target: CutoffTarget, val selected: Boolean, val onChange: wv0, val targets: ArrayList<*>) : lv0 {
    override fun a(): Any? = onChange.invoke(if (selected) targets - target else targets + target)
}

/** 13: a notification switch (onToggle(kind, on)); 14: the cutoff switch (off clears the targets). */
class o(val kind: Int, val f: Any?, val x: Any?) : wv0 {
    override fun l(p1: Any?): Any? {
        if (kind == 13) (f as aw0).invoke(x, p1) else {
            x.st<Any>().v = p1
            if (p1 == false) (f as wv0).invoke(ArrayList<CutoffTarget>())
        }
        return Unit
    }
}

class w1(val target: CutoffTarget, val onChange: wv0, val targets: ArrayList<*>, kind: Int) : wv0 {
    override fun l(p1: Any?): Any? = onChange.invoke(if (p1 == true) targets + target else targets - target)
}

class p3(val state: ss1, kind: Int) : wv0 {
    override fun l(p1: Any?): Any? { state.v = p1; return Unit }
}

/** The rule filter of the week switch: allowed now under the two per-day flags. */
class ta0(kind: Int, val presenceBlocked: Boolean, val planningBlocked: Boolean) : wv0 {
    override fun l(p1: Any?): Any? = PlanningScreenKt.isRuleAllowed(p1 as ScheduleRule, presenceBlocked, planningBlocked)
}

/** Save of a timer preset (index 1 or 2). */
class ge3(val index: Int, val model: ActionHolder, val state: ss1) : cw0 {
    override fun invoke(label: Any?, duration: Any?, cutoff: Any?): Any? {
        model.savePreset(index, label as String? ?: "", duration as Int?, cutoff as Int?)
        state.v = null
        return Unit
    }
}

/** Save of the button timer (a null duration = unlimited). */
class ea0(val model: ActionHolder, val state: ss1) : cw0 {
    override fun invoke(label: Any?, duration: Any?, cutoff: Any?): Any? {
        model.saveButtonTimer(duration as Int? ?: 0, cutoff as Int?)
        state.v = false
        return Unit
    }
}

/** Save of the rule editor: the held rule replaced by the new values. */
class ga0(val model: ActionHolder, val editingRule: ss1) : hw0 {
    override fun invoke(sh: Any?, sm: Any?, eh: Any?, em: Any?, days: Any?, date: Any?, cutoff: Any?, margin: Any?, group: Any?): Any? {
        model.saveRule(editingRule.value as ScheduleRule?, sh as Int, sm as Int, eh as Int, em as Int, days as Set<*>, date as LocalDate, cutoff as Int?,
            margin as Int?, group as FirmwareFlag?)
        return Unit
    }
}

/** The one-shot messages of the model, shown as toasts. */
class gb0(val events: rw2, val context: Context, val model: ActionHolder, k: Continuation<*>?, kind: Int) : PlanningEffect() {
    override suspend fun run(scope: CoroutineScope) {
        (events.value as td3?)?.let { Toast.makeText(context, it.text, Toast.LENGTH_SHORT).show(); model.events.value = null }
    }
}

/** A tick every minute, so that the rules active now are redrawn. */
class b60(val startedAt: ss1, k: Continuation<*>?, kind: Int) : PlanningEffect() {
    override suspend fun run(scope: CoroutineScope) {
        while (true) { delay(60_000); startedAt.v = SystemClock.elapsedRealtime() }
    }
}


/** CoroutineStep, BackgroundTaskCoroutine and SwitchedLambda under the screen's names. */
class m30(a: Any?, b: Any?, c: Any?, d: Any?, k: y20<*>?, kind: Int) : aw0 by CoroutineStep(a, b, c as ss1, d as ss1, k, kind)
class l(r: Any?, c: Any?, k: Continuation<*>?, kind: Int) : aw0 {
    private val real = BackgroundTaskCoroutine(r, c, k, kind)
    override fun i(p1: Any?, p2: Any?): Any? = real.invoke(p1, p2)
}
class h(kind: Int, captured: Any?) : aw0 {
    private val real = SwitchedLambda(kind, captured)
    override fun i(p1: Any?, p2: Any?): Any? = real.invoke(p1, p2)
}

/** One rule row of PlanningSection: highlighted when its week group is not the active one, active when allowed now. */
class qa0(val activeGroup: FirmwareFlag?, val presenceBlocked: Boolean, val planningBlocked: Boolean, val onClick: wv0, val onEdit: wv0, val onToggle: wv0) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? {
        val rule = p1 as ScheduleRule
        val highlighted = activeGroup != null && rule.weekGroup != null && rule.weekGroup != activeGroup
        PlanningScreenKt.PlanningRow(rule, highlighted, !highlighted && PlanningScreenKt.isRuleAllowed(rule, presenceBlocked, planningBlocked),
            f0 { onClick.invoke(rule) }, f0 { onEdit.invoke(rule) }, f0 { onToggle.invoke(rule) }, Composer.wrap(c), 0)
        return Unit
    }
}
