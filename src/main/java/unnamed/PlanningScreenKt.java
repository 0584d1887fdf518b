/*
 * Draws a detector's planning screen with Jetpack Compose. PresetTimerScreen gets a view model and
 * turns its flows into state holders. It draws a scaffold around a PlanningScaffoldBody, then adds
 * each dialog whose remembered slot is set. The other functions are the pieces that screen and its
 * body use: a bottom-sheet rule editor, the grouped rule list with its rows and day summaries, and
 * sections for sensor state, cutoff targets, notifications and timer presets. Every composable
 * opens a restart group, folds argument comparisons into a dirty bit set, draws or skips, then
 * closes the group and gives the returned scope an object built from the same arguments.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.compose.runtime.State;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import bravarel.hestia.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function9;

public abstract class PlanningScreenKt {
    /**
     * Day numbers in display order: Monday (1) through Saturday (6), then Sunday (0) last.
     * DaySummary walks this list rather than a rule's own set, so any selection is printed
     * Monday-first whatever order the set iterates in.
     */
    public static final List WEEK_DAY_ORDER;
    /**
     * Six minute values, 5 through 50, fixed when the class loads.
     */
    public static final List PRESET_MINUTES;

    static {
        WEEK_DAY_ORDER = DatabaseMigrations.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 0});
        PRESET_MINUTES = DatabaseMigrations.listOf(new Integer[]{5, 10, 20, 30, 40, 50});
    }

    /**
     * Shows the rule editor in a modal bottom sheet. A null rule starts from 09:00 to 17:00 every
     * day, with cutoff and presence switched off but prefilled with 10 and 20. A non-null rule
     * seeds each field from its own values. Fields live in remembered state and are seeded only
     * while their slot is empty, so passing a different rule later does not reset what is on
     * screen. Validation and the error text are worked out here and handed to
     * RuleEditorSheetContent together with onSave and every state holder.
     */
    public static final void PlanningEditor(ScheduleRule rule, PlanningError error, boolean cutoffAvailable, boolean presenceAvailable, Function9 onSave, NoArgAction onDismiss, UiComposer composer, int changed) {
        // The group opened here is closed by endRestartGroup at the bottom on both the drawing and
        // the skipping path; every early return elsewhere in this file must close it too.
        composer.startRestartGroup(-1014172506);
        int dirty = changed | (composer.changedInstance(rule) ? 4 : 2) | (composer.changed(error) ? 32 : 16) | (composer.changed(cutoffAvailable) ? 256 : 128)
                | (composer.changed(presenceAvailable) ? 2048 : 1024) | (composer.changedInstance(onSave) ? 16384 : 8192) | (composer.changedInstance(onDismiss) ? 131072 : 65536);
        // Each argument owns three bits of dirty. The first takes 4 or 2 depending on composer.changedInstance,
        // the next 32 or 16, and so on up to 131072 or 65536. 0x12493 keeps bit 0 plus the lower
        // bit of every field. 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, so the second argument
        // of composer.shouldExecute is false only when all six arguments took the lower value and bit 0 is
        // clear. The same sums give 18 for two arguments, 146 for three and 1170 for four in the
        // functions below.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            // Each rememberedSlot call takes the next slot of this group, so the state slots below
            // must keep this order across compositions. Reading EMPTY means the slot was never
            // filled: the state is created from the rule or a default and stored with
            // updateRememberedValue.
            Object cachedStartHour = composer.rememberedSlot();
            Sentinel empty = EmptySlotMarker.EMPTY;
            if (cachedStartHour == empty) {
                // A new rule starts at hour 9, an existing one at its own start hour.
                cachedStartHour = StateAndIndexHelpers.mutableStateOf(rule != null ? rule.startHour : 9);
                composer.updateRememberedValue(cachedStartHour);
            }
            MutableStateAdapter startHour = (MutableStateAdapter) cachedStartHour;
            Object cachedStartMinute = composer.rememberedSlot();
            if (cachedStartMinute == empty) {
                cachedStartMinute = StateAndIndexHelpers.mutableStateOf(rule != null ? rule.startMinute : 0);
                composer.updateRememberedValue(cachedStartMinute);
            }
            MutableStateAdapter startMinute = (MutableStateAdapter) cachedStartMinute;
            Object cachedEndHour = composer.rememberedSlot();
            if (cachedEndHour == empty) {
                // A new rule ends at hour 17, so a fresh editor shows 09:00 to 17:00, which is 540
                // to 1020 minutes.
                cachedEndHour = StateAndIndexHelpers.mutableStateOf(rule != null ? rule.endHour : 17);
                composer.updateRememberedValue(cachedEndHour);
            }
            MutableStateAdapter endHour = (MutableStateAdapter) cachedEndHour;
            Object cachedEndMinute = composer.rememberedSlot();
            if (cachedEndMinute == empty) {
                cachedEndMinute = StateAndIndexHelpers.mutableStateOf(rule != null ? rule.endMinute : 0);
                composer.updateRememberedValue(cachedEndMinute);
            }
            MutableStateAdapter endMinute = (MutableStateAdapter) cachedEndMinute;
            Object cachedEveryDay = composer.rememberedSlot();
            if (cachedEveryDay == empty) {
                // Every-day mode starts on only when there is no date and the rule is either null
                // or already lists seven or more days. Example: a new rule starts in every-day
                // mode; a rule for days {1, 3} starts with every-day off and those two days
                // picked; a rule with a date starts with every-day off and one-time on.
                cachedEveryDay = StateAndIndexHelpers.mutableStateOf((rule != null ? rule.date : null) == null && (rule == null || rule.days.size() >= 7));
                composer.updateRememberedValue(cachedEveryDay);
            }
            MutableStateAdapter everyDay = (MutableStateAdapter) cachedEveryDay;
            Object cachedDays = composer.rememberedSlot();
            if (cachedDays == empty) {
                Set initialDays;
                // For a null rule, or one covering seven or more days, the per-day selection
                // starts from EmptySetHolder.EMPTY instead of the rule's days.
                if (rule == null || (initialDays = rule.days).size() >= 7) {
                    initialDays = EmptySetHolder.EMPTY;
                }
                cachedDays = StateAndIndexHelpers.mutableStateOf(initialDays);
                composer.updateRememberedValue(cachedDays);
            }
            MutableStateAdapter days = (MutableStateAdapter) cachedDays;
            Object cachedOneTime = composer.rememberedSlot();
            if (cachedOneTime == empty) {
                // One-time mode starts on exactly when the rule carries a date.
                cachedOneTime = StateAndIndexHelpers.mutableStateOf((rule != null ? rule.date : null) != null);
                composer.updateRememberedValue(cachedOneTime);
            }
            MutableStateAdapter oneTime = (MutableStateAdapter) cachedOneTime;
            Object cachedDate = composer.rememberedSlot();
            if (cachedDate == empty) {
                LocalDate initialDate;
                // Without a stored date the date picker starts on LocalDate.now(), read once when
                // the slot is first filled and not refreshed later.
                if (rule == null || (initialDate = rule.date) == null) {
                    initialDate = LocalDate.now();
                }
                cachedDate = StateAndIndexHelpers.mutableStateOf(initialDate);
                composer.updateRememberedValue(cachedDate);
            }
            MutableStateAdapter date = (MutableStateAdapter) cachedDate;
            Object cachedCutoffEnabled = composer.rememberedSlot();
            if (cachedCutoffEnabled == empty) {
                // The cutoff switch starts on only when the rule has a cutoff. The value slot
                // below is filled even when the switch is off, so turning it on for a rule without
                // a cutoff shows 10.
                cachedCutoffEnabled = StateAndIndexHelpers.mutableStateOf((rule != null ? rule.cutoff : null) != null);
                composer.updateRememberedValue(cachedCutoffEnabled);
            }
            MutableStateAdapter cutoffEnabled = (MutableStateAdapter) cachedCutoffEnabled;
            Object cachedCutoff = composer.rememberedSlot();
            if (cachedCutoff == empty) {
                Integer ruleCutoff;
                int cutoffValue;
                if (rule != null && (ruleCutoff = rule.cutoff) != null) {
                    cutoffValue = ruleCutoff;
                } else {
                    cutoffValue = 10;
                }
                cachedCutoff = StateAndIndexHelpers.mutableStateOf(cutoffValue);
                composer.updateRememberedValue(cachedCutoff);
            }
            MutableStateAdapter cutoff = (MutableStateAdapter) cachedCutoff;
            Object cachedPresenceEnabled = composer.rememberedSlot();
            if (cachedPresenceEnabled == empty) {
                // Presence follows the same pattern: the switch mirrors whether presenceMargin is
                // set, and the margin value falls back to 20 when it is not.
                cachedPresenceEnabled = StateAndIndexHelpers.mutableStateOf((rule != null ? rule.presenceMargin : null) != null);
                composer.updateRememberedValue(cachedPresenceEnabled);
            }
            MutableStateAdapter presenceEnabled = (MutableStateAdapter) cachedPresenceEnabled;
            Object cachedPresenceMargin = composer.rememberedSlot();
            if (cachedPresenceMargin == empty) {
                Integer ruleMargin;
                int marginValue;
                if (rule != null && (ruleMargin = rule.presenceMargin) != null) {
                    marginValue = ruleMargin;
                } else {
                    marginValue = 20;
                }
                cachedPresenceMargin = StateAndIndexHelpers.mutableStateOf(marginValue);
                composer.updateRememberedValue(cachedPresenceMargin);
            }
            MutableStateAdapter presenceMargin = (MutableStateAdapter) cachedPresenceMargin;
            Object cachedWeekGroup = composer.rememberedSlot();
            if (cachedWeekGroup == empty) {
                // The week group may stay null; PlanningSection lists rules with a null group
                // under its all-weeks header.
                cachedWeekGroup = StateAndIndexHelpers.mutableStateOf(rule != null ? rule.weekGroup : null);
                composer.updateRememberedValue(cachedWeekGroup);
            }
            MutableStateAdapter weekGroup = (MutableStateAdapter) cachedWeekGroup;
            // selectedDays is what the sheet sees. In every-day mode it is all seven day numbers 0
            // to 6, whatever the days slot holds; otherwise it is the days slot itself. The days
            // slot is not overwritten, so switching every-day off brings back the earlier per-day
            // picks.
            Set selectedDays = ((Boolean) everyDay.getValue()).booleanValue()
                    ? ArrayFunctions.toSet(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2),
                    Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6)})
                    : (Set) days.getValue();
            // Start and end as minutes since midnight
            int startHourMinutes = ((Number) startHour.getValue()).intValue() * 60;
            // Example: 9:30 gives 9 * 60 + 30 = 570, and 17:00 gives 1020.
            int start = ((Number) startMinute.getValue()).intValue() + startHourMinutes;
            int endHourMinutes = ((Number) endHour.getValue()).intValue() * 60;
            int end = ((Number) endMinute.getValue()).intValue() + endHourMinutes;
            boolean canSave;
            // Saving is refused when recurring mode has no day picked or when start equals end.
            // The day test reads the raw days slot, so every-day mode and one-time mode never fail
            // it. Only equality is tested for the range: 22:00 to 06:00 gives 1320 and 360 and
            // passes.
            if (!(Boolean) oneTime.getValue() && !(Boolean) everyDay.getValue() && ((Set) days.getValue()).isEmpty()
                    || start == end) {
                canSave = false;
            } else {
                canSave = true;
            }
            // submitting starts false and is created once; the error effect and the sheet content
            // both receive this same holder.
            Object cachedSubmitting = composer.rememberedSlot();
            if (cachedSubmitting == empty) {
                cachedSubmitting = StateAndIndexHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedSubmitting);
            }
            MutableStateAdapter submitting = (MutableStateAdapter) cachedSubmitting;
            // (dirty & 0x70) == 32 means the error argument's field holds its changed value; that,
            // or an empty slot, makes a new effect object be remembered.
            boolean errorChanged = (dirty & 0x70) == 32;
            Object errorEffect = composer.rememberedSlot();
            if (errorChanged || errorEffect == empty) {
                // The effect captures the current error and the submitting holder, and error is
                // also passed as the key argument of launchedEffect below.
                errorEffect = new PlanningTaskEffect(error, submitting, null, 5);
                composer.updateRememberedValue(errorEffect);
            }
            DialogAndTimeHelpers.launchedEffect((TwoArgLambda) errorEffect, composer, error);
            String message;
            // Each branch calls startReplaceGroup with its own key and then end(false), even when it draws nothing.
            // A new branch needs the same pair.
            if (error == null) {
                composer.startReplaceGroup(1884672180);
                composer.end(false);
                message = null;
            } else {
                composer.startReplaceGroup(1884672181);
                // getErrorMessage returns null for PlanningNoError, so a non-null error can still
                // leave message null and fall through to the local checks.
                message = getErrorMessage(error, composer);
                composer.end(false);
            }
            // Message precedence: text from error wins, then the missing-day check, then the equal
            // start and end check, and otherwise null. The two local checks are the same
            // conditions that set canSave to false, so whenever canSave is false without an error
            // there is text saying why.
            if (message != null) {
                composer.startReplaceGroup(337894003);
                composer.end(false);
            } else if (!(Boolean) oneTime.getValue() && !(Boolean) everyDay.getValue() && ((Set) days.getValue()).isEmpty()) {
                message = ComposeSteps.stringResourceInGroup(composer, 337896020, R.string.planning_error_no_day, composer, false);
            } else if (start == end) {
                message = ComposeSteps.stringResourceInGroup(composer, 337898483, R.string.planning_error_range, composer, false);
            } else {
                composer.startReplaceGroup(1884978615);
                composer.end(false);
                message = null;
            }
            // dirty >> 15 & 0xe moves onDismiss's field (0x70000) to the first-argument position
            // that BottomSheetCalls.modalBottomSheet reads.
            BottomSheetCalls.modalBottomSheet(onDismiss, null, BottomSheetCalls.rememberModalBottomSheetState(0, 3, composer), 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                    SharedForwarders.rememberComposableLambda(1818361348,
                    new RuleEditorSheetContent(rule, presenceAvailable, cutoffAvailable, message, canSave, onSave, selectedDays, startHour, startMinute, endHour,
                    endMinute, presenceEnabled, oneTime, everyDay, days, date, weekGroup, cutoffEnabled, presenceMargin,
                    cutoff, submitting), composer), composer, dirty >> 15 & 0xe);
        } else {
            // Skipping keeps the previous output and leaves every remembered state untouched.
            composer.skipToGroupEnd();
        }
        // Reached on both paths. The block stored in a returned scope gets the same arguments and
        // the changed value the caller passed, not dirty.
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlanningEditorRestart(rule, error, cutoffAvailable, presenceAvailable, onSave, onDismiss, changed);
        }
    }

    /**
     * Unboxes a Boolean state; a state holding null makes the unboxing throw NullPointerException.
     */
    public static final boolean readBoolean(MutableStateAdapter state) {
        return (Boolean) state.getValue();
    }

    /**
     * Button-timer block: a title and description, then either one LabelRow describing an enabled
     * preset, or, when preset is null or disabled, an outlined add button. onEdit serves both as
     * the row's click action and as the add button's action; onRemove is reachable only through
     * the row's delete icon.
     */
    public static final void ButtonTimerSection(TimerPreset preset, NoArgAction onEdit, NoArgAction onRemove, UiComposer composer, int changed) {
        composer.startRestartGroup(1041512061);
        int dirty = changed | (composer.changed(preset) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A column with 8 spacing between children. The steps that follow (create or reuse the
            // node, then set measure policy, locals, key hash and modifier) are the sequence every
            // layout node in this file goes through, and the node stays open until the matching
            // end(true).
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new SpacedColumnArrangement(8.0F, new ThrowHelpers(6)), ThemeAccessors.START, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, EmptyModifier.INSTANCE);
            UiNodeCompanionHolder.COMPANION.getClass();
            composer.startReusableNode();
            // composer.inserting is true when this node is composed for the first time, so a node
            // is created; later passes reuse the existing one with useNode.
            if (composer.inserting) {
                composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, locals);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, hashCode);
            UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
            UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, modifier);
            String title = StringResourceHelpers.stringResource(R.string.detail_button_timer_section, composer);
            MappedCompositionLocal typographyLocal = TypographyCompositionLocal.LOCAL_TYPOGRAPHY;
            TextStyleWrapper titleStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).titleMedium;
            MappedCompositionLocal colorsLocal = MaterialColorsLocal.LOCAL_COLOR_SCHEME;
            MaterialText.text(title, null, ((SchemeColors) composer.consumeMapped(colorsLocal)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            String description = StringResourceHelpers.stringResource(R.string.detail_button_timer_desc, composer);
            TextStyleWrapper descriptionStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).bodySmall;
            MaterialText.text(description, null, ((SchemeColors) composer.consumeMapped(colorsLocal)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
            // Only an enabled preset gets a row; a disabled preset is shown exactly like a missing
            // one.
            if (preset != null && preset.enabled) {
                composer.startReplaceGroup(640742181);
                Integer duration = preset.duration;
                Integer cutoff = preset.cutoff;
                String label;
                // A null duration means no time limit, so the label uses the unlimited text
                // instead of formatDuration. Example: duration 5400 puts formatDuration's 1 hour
                // 30 minutes text into the row label.
                if (duration != null) {
                    composer.startReplaceGroup(640835429);
                    label = StringResourceHelpers.formattedStringResource(R.string.detail_button_timer_row_label, new Object[]{formatDuration(duration, composer)}, composer);
                    composer.end(false);
                } else {
                    label = ComposeSteps.stringResourceInGroup(composer, 640958003, R.string.detail_button_timer_row_label_unlimited, composer, false);
                }
                String detail;
                // Detail cases: no duration with a cutoff shows the unlimited detail with the
                // cutoff; no duration and no cutoff shows the no-limit text; a duration with a
                // cutoff shows the cutoff detail; a duration alone shows the no-cutoff text.
                // Example: duration 1800 with cutoff 10 picks timer_preset_cutoff_detail with 10.
                if (duration == null && cutoff != null) {
                    composer.startReplaceGroup(641137834);
                    detail = StringResourceHelpers.formattedStringResource(R.string.timer_preset_unlimited_detail, new Object[]{cutoff}, composer);
                    composer.end(false);
                } else if (duration == null) {
                    detail = ComposeSteps.stringResourceInGroup(composer, 641281302, R.string.timer_preset_no_limit_detail, composer, false);
                } else if (cutoff != null) {
                    composer.startReplaceGroup(641572237);
                    detail = StringResourceHelpers.formattedStringResource(R.string.timer_preset_cutoff_detail, new Object[]{cutoff}, composer);
                    composer.end(false);
                } else {
                    detail = ComposeSteps.stringResourceInGroup(composer, 641686596, R.string.timer_preset_no_cutoff, composer, false);
                }
                LabelRow(label, detail, onEdit, onRemove, composer, 3456);
                composer.end(false);
            } else {
                composer.startReplaceGroup(641885554);
                // The add button calls onEdit, the same callback the row's click uses when a
                // preset exists.
                EntryPointButtonHelpers.outlinedButton(onEdit, null, false, null, null, null, null, PlanningComposableSlots.timerAddLabel, composer, 805306374, 510);
                composer.end(false);
            }
            // end(true) closes the column node opened by startReusableNode above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            // ThreeArgRestart receives the three arguments, the changed value the caller passed,
            // and 6.
            scope.updateBlock = new ThreeArgRestart(preset, onEdit, onRemove, changed, 6);
        }
    }

    /**
     * Alert dialog with dismiss, primary and secondary actions; its button content is an
     * ActionButtonsBlock holding all three. The three getClass() calls throw NullPointerException
     * for a null argument before the restart group is opened.
     */
    public static final void ActionButtons(NoArgAction onDismiss, NoArgAction onPrimary, NoArgAction onSecondary, UiComposer composer, int changed) {
        onDismiss.getClass();
        onPrimary.getClass();
        onSecondary.getClass();
        composer.startRestartGroup(749132104);
        int dirty = changed | (composer.changedInstance(onPrimary) ? 32 : 16) | (composer.changedInstance(onSecondary) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            DialogAndTimeHelpers.alertDialog(onDismiss, SharedForwarders.rememberComposableLambda(1132955536, new ActionButtonsBlock(onSecondary, onPrimary, onDismiss), composer), null, null, null, PlanningComposableSlots.confirmLabel, PlanningComposableSlots.emptyLabel, null, 0L, 0L, 0L, 0L,
                    null, composer, 1769526, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            // Here ActionButtonsBlock is built with four arguments, the changed value last, unlike
            // the three-argument button content above.
            scope.updateBlock = new ActionButtonsBlock(onDismiss, onPrimary, onSecondary, changed);
        }
    }

    /**
     * Confirmation dialog shown by PresetTimerScreen when a timer preset is about to be deleted.
     * The confirm and dismiss buttons each wrap one of the two actions; title and message are
     * fixed slots from PlanningComposableSlots.
     */
    public static final void ConfirmDialog(NoArgAction onConfirm, NoArgAction onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(-1395155004);
        int dirty = changed | (composer.changedInstance(onConfirm) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            DialogAndTimeHelpers.alertDialog(onDismiss, SharedForwarders.rememberComposableLambda(1913436796, new DialogButtonContent(15, onConfirm), composer), null, SharedForwarders.rememberComposableLambda(-1706370374, new DialogButtonContent(16, onDismiss), composer), null, PlanningComposableSlots.presetDeleteTitle,
                    PlanningComposableSlots.presetDeleteMessage, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope's block receives both actions, the changed value the caller passed, and 4.
            scope.updateBlock = new ConfirmDialogRestart(onConfirm, onDismiss, changed, 4);
        }
    }

    /**
     * Top-level screen for one detector. It resolves the view model, turns its flows into state
     * holders, starts four effects, draws a scaffold, and then composes each dialog whose
     * remembered slot is set. All dialog slots are owned here and passed to the scaffold body. The
     * remembered dismiss and confirm actions created below the scaffold are given the slot they
     * belong to.
     */
    public static final void PresetTimerScreen(NoArgAction onBack, ActionHolder viewModel, UiComposer composer, int changed) {
        // getClass() throws NullPointerException for a null onBack before any group is opened.
        onBack.getClass();
        composer.startRestartGroup(-1140079046);
        // 0x10 puts the lower value into viewModel's field, so the test below depends only on
        // onBack's field and bit 0.
        int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | 0x10;
        ActionHolder resolvedModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // startDefaults and endDefaults bracket the lookup of the default view model; on the
            // skip branch the previous model is passed on unchanged.
            composer.startDefaults();
            ActionHolder model;
            // The passed viewModel is kept only when the caller set bit 0 of changed and
            // composer.getDefaultsInvalid() is false. In every other case a model is fetched for the
            // ViewModelStoreOwner from ViewModelStoreOwnerLocal.current, and the argument is ignored. With no owner the
            // message goes to ThrowHelpers.checkFailed and the function returns without drawing and without registering
            // a restart block.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                model = viewModel;
            } else {
                ViewModelStoreOwnerRef owner = ViewModelStoreOwnerLocal.current(composer);
                if (owner == null) {
                    ThrowHelpers.checkFailed("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                DelegatingViewModelFactory factory = MixedLibAdapters.injectingViewModelFactory(MixedLibAdapters.defaultViewModelFactory(owner), composer);
                CopiedCreationExtras extras = MixedLibAdapters.defaultCreationExtras(owner);
                // The model is requested for the ActionHolder class from the owner with the
                // injecting factory and the owner's default creation extras.
                model = (ActionHolder) UpdaterHelpers.viewModel(KClassLookup.getOrCreateKotlinClass(ActionHolder.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            // detectorId and prefs are read as plain fields, not through state holders.
            long detectorId = model.detectorId;
            DisabledTodayPrefs prefs = model.prefs;
            // Every flow the screen uses is turned into a state holder here, in one fixed order,
            // and values are read from these holders further down; adding a flow means adding it
            // at a stable place in this sequence.
            MutableStateAdapter detector = PlanningComposableSlots.collectAsState(model.detector, composer);
            MutableStateAdapter sensorState = PlanningComposableSlots.collectAsState(model.sensorState, composer);
            MutableStateAdapter timerPresets = PlanningComposableSlots.collectAsState(model.timerPresets, composer);
            MutableStateAdapter notifyEnabled = PlanningComposableSlots.collectAsState(model.notifyEnabled, composer);
            MutableStateAdapter cutoffState = PlanningComposableSlots.collectAsState(model.cutoffState, composer);
            MutableStateAdapter cutoffDetectors = PlanningComposableSlots.collectAsState(model.cutoffDetectors, composer);
            State events = PlanningComposableSlots.collectAsState(model.events, composer);
            MutableStateAdapter pausedRules = PlanningComposableSlots.collectAsState(model.pausedRules, composer);
            MutableStateAdapter rules = PlanningComposableSlots.collectAsState(model.rules, composer);
            MutableStateAdapter activeWeekGroup = PlanningComposableSlots.collectAsState(model.activeWeekGroup, composer);
            MutableStateAdapter nextWeekGroup = PlanningComposableSlots.collectAsState(model.nextWeekGroup, composer);
            MutableStateAdapter autoWeekSwitch = PlanningComposableSlots.collectAsState(model.autoWeekSwitch, composer);
            MutableStateAdapter limitReached = PlanningComposableSlots.collectAsState(model.limitReached, composer);
            State planningError = PlanningComposableSlots.collectAsState(model.planningError, composer);
            MutableStateAdapter cutoffNotes = PlanningComposableSlots.collectAsState(model.cutoffNotes, composer);
            State pendingError = PlanningComposableSlots.collectAsState(model.pendingError, composer);
            MutableStateAdapter timerPreset = PlanningComposableSlots.collectAsState(model.timerPreset, composer);
            MutableStateAdapter notifyBusy = PlanningComposableSlots.collectAsState(model.notifyBusy, composer);
            MutableStateAdapter cutoffBusy = PlanningComposableSlots.collectAsState(model.cutoffBusy, composer);
            Context context = (Context) composer.consume(ContextLocal.LOCAL_CONTEXT);
            LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) composer.consumeMapped(LifecycleOwnerLocal.LOCAL_LIFECYCLE_OWNER);
            // The toast effect is rebuilt when the events state, the context or the model instance
            // changes, and it is launched with the current event as its key argument.
            ToastEvent event = (ToastEvent) events.getValue();
            boolean eventChanged = composer.changed(events) | composer.changedInstance(context) | composer.changedInstance(model);
            Object cachedEventEffect = composer.rememberedSlot();
            Sentinel empty = EmptySlotMarker.EMPTY;
            Object eventEffect;
            if (!eventChanged && cachedEventEffect != empty) {
                eventEffect = cachedEventEffect;
            } else {
                eventEffect = new PlanningToastEffect(events, context, model, null, 0);
                composer.updateRememberedValue(eventEffect);
            }
            DialogAndTimeHelpers.launchedEffect((TwoArgLambda) eventEffect, composer, event);
            // detectorFlag and markedToday are passed to the scaffold body, to the selected-rule
            // dialog and to the week-group filter, so all three see the same two values for this
            // composition.
            boolean detectorFlag = prefs.isPresenceDisabledToday(detectorId);
            // The prefs.planningDisabledToday() entry stored under the detector id, as decimal text, is compared with
            // LocalDate.now().toString(), which is ISO yyyy-MM-dd. The result can only be true on
            // the calendar day that was stored.
            boolean markedToday = EqualityAndCoroutineHelpers.areEqual(prefs.planningDisabledToday().get(String.valueOf(detectorId)), LocalDate.now().toString());
            // Dialog slots: each holds null or false while its dialog is closed. editingPreset and
            // deletingPreset hold a preset index, the rule slots hold the rule the dialog is
            // about, weekGroupDialog holds a group and deletingPausedRule a paused entry.
            Object cachedWeekGroupDialog = composer.rememberedSlot();
            if (cachedWeekGroupDialog == empty) {
                cachedWeekGroupDialog = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedWeekGroupDialog);
            }
            MutableStateAdapter weekGroupDialog = (MutableStateAdapter) cachedWeekGroupDialog;
            Object cachedEditingPreset = composer.rememberedSlot();
            if (cachedEditingPreset == empty) {
                cachedEditingPreset = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedEditingPreset);
            }
            MutableStateAdapter editingPreset = (MutableStateAdapter) cachedEditingPreset;
            Object cachedDeletingPreset = composer.rememberedSlot();
            if (cachedDeletingPreset == empty) {
                cachedDeletingPreset = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedDeletingPreset);
            }
            MutableStateAdapter deletingPreset = (MutableStateAdapter) cachedDeletingPreset;
            Object cachedShowEditor = composer.rememberedSlot();
            if (cachedShowEditor == empty) {
                cachedShowEditor = StateAndIndexHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedShowEditor);
            }
            MutableStateAdapter showEditor = (MutableStateAdapter) cachedShowEditor;
            Object cachedShowTimerDialog = composer.rememberedSlot();
            if (cachedShowTimerDialog == empty) {
                cachedShowTimerDialog = StateAndIndexHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedShowTimerDialog);
            }
            MutableStateAdapter showTimerDialog = (MutableStateAdapter) cachedShowTimerDialog;
            Object cachedShowConfirmDialog = composer.rememberedSlot();
            if (cachedShowConfirmDialog == empty) {
                cachedShowConfirmDialog = StateAndIndexHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedShowConfirmDialog);
            }
            MutableStateAdapter showConfirmDialog = (MutableStateAdapter) cachedShowConfirmDialog;
            Object cachedEditingRule = composer.rememberedSlot();
            if (cachedEditingRule == empty) {
                cachedEditingRule = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedEditingRule);
            }
            MutableStateAdapter editingRule = (MutableStateAdapter) cachedEditingRule;
            Object cachedInfoRule = composer.rememberedSlot();
            if (cachedInfoRule == empty) {
                cachedInfoRule = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedInfoRule);
            }
            MutableStateAdapter infoRule = (MutableStateAdapter) cachedInfoRule;
            Object cachedSelectedRule = composer.rememberedSlot();
            if (cachedSelectedRule == empty) {
                cachedSelectedRule = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedSelectedRule);
            }
            MutableStateAdapter selectedRule = (MutableStateAdapter) cachedSelectedRule;
            Object cachedDeletingRule = composer.rememberedSlot();
            if (cachedDeletingRule == empty) {
                cachedDeletingRule = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedDeletingRule);
            }
            MutableStateAdapter deletingRule = (MutableStateAdapter) cachedDeletingRule;
            Object cachedDeletingPausedRule = composer.rememberedSlot();
            if (cachedDeletingPausedRule == empty) {
                cachedDeletingPausedRule = StateAndIndexHelpers.mutableStateOf(null);
                composer.updateRememberedValue(cachedDeletingPausedRule);
            }
            MutableStateAdapter deletingPausedRule = (MutableStateAdapter) cachedDeletingPausedRule;
            // The error effect is rebuilt when the error state or the model changes. It captures
            // showEditor and editingRule, the two slots that together decide whether the editor is
            // composed.
            PlanningError currentError = (PlanningError) planningError.getValue();
            boolean errorChanged = composer.changed(planningError) | composer.changedInstance(model);
            Object cachedErrorEffect = composer.rememberedSlot();
            Object errorEffect;
            if (!errorChanged && cachedErrorEffect != empty) {
                errorEffect = cachedErrorEffect;
            } else {
                errorEffect = new CoroutineStep(model, planningError, showEditor, editingRule, null, 1);
                composer.updateRememberedValue(errorEffect);
            }
            DialogAndTimeHelpers.launchedEffect((TwoArgLambda) errorEffect, composer, currentError);
            Object cachedStartedAt = composer.rememberedSlot();
            if (cachedStartedAt == empty) {
                // startedAt is the elapsedRealtime of the first composition and is passed to the
                // scaffold body. MinuteTickEffect is created once with no keys, and its key
                // argument is the constant Unit instance.
                cachedStartedAt = StateAndIndexHelpers.mutableStateOf(SystemClock.elapsedRealtime());
                composer.updateRememberedValue(cachedStartedAt);
            }
            MutableStateAdapter startedAt = (MutableStateAdapter) cachedStartedAt;
            Object tickEffect = composer.rememberedSlot();
            if (tickEffect == empty) {
                tickEffect = new MinuteTickEffect(startedAt, null, 1);
                composer.updateRememberedValue(tickEffect);
            }
            DialogAndTimeHelpers.launchedEffect((TwoArgLambda) tickEffect, composer, UnitSingleton.INSTANCE);
            // The lifecycle effect is rebuilt when the owner, the model or the context instance
            // changes, and it is launched with the owner as its key argument.
            boolean lifecycleChanged = composer.changedInstance(lifecycleOwner) | composer.changedInstance(model) | composer.changedInstance(context);
            Object lifecycleEffect = composer.rememberedSlot();
            if (lifecycleChanged || lifecycleEffect == empty) {
                lifecycleEffect = new SwitchOnOrRefreshEffect(lifecycleOwner, model, context, null, 16);
                composer.updateRememberedValue(lifecycleEffect);
            }
            DialogAndTimeHelpers.launchedEffect((TwoArgLambda) lifecycleEffect, composer, lifecycleOwner);
            // The top bar holds the back action. PlanningScaffoldBody receives the state holders,
            // the two today flags, startedAt and every dialog slot.
            ComposableLambdaSlot topBar = SharedForwarders.rememberComposableLambda(95108342, new DialogButtonContent(20, onBack), composer);
            PlanningScaffoldBody content = new PlanningScaffoldBody(detector, model, detectorFlag, markedToday, rules, pausedRules, timerPresets, notifyEnabled, cutoffState,
                    cutoffDetectors, sensorState, startedAt, editingPreset, deletingPreset, activeWeekGroup, nextWeekGroup,
                    autoWeekSwitch, limitReached, weekGroupDialog, infoRule, editingRule, showEditor, selectedRule, deletingRule,
                    cutoffNotes, deletingPausedRule, timerPreset, showTimerDialog, showConfirmDialog, notifyBusy, cutoffBusy);
            ScaffoldAdapter.scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, SharedForwarders.rememberComposableLambda(780257227, content, composer), composer, 805306416, 509);
            // Dialogs follow the scaffold, each in its own replace group; a closed dialog still
            // opens and ends an empty group with its own key.
            Number editIndex = (Integer) editingPreset.getValue();
            // 1800 seconds is 30 minutes; the button-timer dialog below uses it when no duration
            // is stored.
            int defaultDuration = 1800;
            if (editIndex == null) {
                composer.startReplaceGroup(518556388);
                composer.end(false);
            } else {
                composer.startReplaceGroup(518556389);
                int presetIndex = editIndex.intValue();
                String label;
                // Index 1 reads the preset1 fields and every other index reads preset2; the same
                // test is repeated for label, duration, cutoff and unlimited, each re-reading the
                // detector state.
                if (presetIndex == 1) {
                    Detector current = (Detector) detector.getValue();
                    label = current != null ? current.preset1Label : null;
                } else {
                    Detector current = (Detector) detector.getValue();
                    label = current != null ? current.preset2Label : null;
                }
                Integer duration;
                if (presetIndex == 1) {
                    Detector current = (Detector) detector.getValue();
                    duration = current != null ? current.preset1Duration : null;
                } else {
                    Detector current = (Detector) detector.getValue();
                    duration = current != null ? current.preset2Duration : null;
                }
                Integer cutoff;
                if (presetIndex == 1) {
                    Detector current = (Detector) detector.getValue();
                    cutoff = current != null ? current.preset1Cutoff : null;
                } else {
                    Detector current = (Detector) detector.getValue();
                    cutoff = current != null ? current.preset2Cutoff : null;
                }
                Boolean unlimited;
                if (presetIndex == 1) {
                    Detector current = (Detector) detector.getValue();
                    unlimited = current == null ? null : (Boolean) current.preset1Unlimited;
                } else {
                    Detector current = (Detector) detector.getValue();
                    unlimited = current == null ? null : (Boolean) current.preset2Unlimited;
                }
                // isNew holds when no duration is stored and unlimited is not TRUE. An unlimited
                // preset has no duration yet counts as existing and gets the edit title; a null
                // unlimited counts as not unlimited.
                boolean isNew = duration == null && !EqualityAndCoroutineHelpers.areEqual(unlimited, Boolean.TRUE);
                Detector current = (Detector) detector.getValue();
                boolean hasCutoff;
                if (current != null) {
                    hasCutoff = current.hasCutoff;
                } else {
                    hasCutoff = false;
                }
                String title = StringResourceHelpers.stringResource(isNew ? R.string.timer_preset_new_title : R.string.timer_preset_edit_title, composer);
                String saveLabel = StringResourceHelpers.stringResource(R.string.timer_preset_save, composer);
                IconVector icon = MixedLibAdapters.timerDialogIcon();
                // Without a stored duration the dialog opens at 1800 seconds: 1800 / 3600 = 0
                // hours and 1800 % 3600 / 60 = 30 minutes. Example: a stored 5400 gives 1 hour and
                // 30 minutes.
                int hours = (duration != null ? duration.intValue() : 1800) / 3600;
                int minutes = (duration != null ? duration.intValue() : 1800) % 3600 / 60;
                boolean cutoffEnabled = cutoff != null;
                // The cutoff value falls back to 10 for display, while cutoffEnabled tells the
                // dialog whether a cutoff was actually stored.
                int cutoffMinutes = cutoff != null ? cutoff.intValue() : 10;
                boolean unlimitedValue;
                if (unlimited != null) {
                    unlimitedValue = unlimited;
                } else {
                    unlimitedValue = false;
                }
                // A missing label reaches the dialog as an empty string.
                if (label == null) {
                    label = "";
                }
                Object dismissAction = composer.rememberedSlot();
                // Remembered once with no keys; it captures only the editingPreset slot.
                if (dismissAction == empty) {
                    dismissAction = new ResetDialogStateAction(editingPreset, 27);
                    composer.updateRememberedValue(dismissAction);
                }
                NoArgAction onDismiss = (NoArgAction) dismissAction;
                // The save action captures the preset index and the model, so it is rebuilt when
                // either changes.
                boolean saveChanged = composer.changedInstance(model) | composer.changed(presetIndex);
                Object saveAction = composer.rememberedSlot();
                if (saveChanged || saveAction == empty) {
                    saveAction = new SavePresetAction(presetIndex, model, editingPreset);
                    composer.updateRememberedValue(saveAction);
                }
                TimerDialog.dialog(hasCutoff, title, saveLabel, icon, hours, minutes, cutoffEnabled, cutoffMinutes, unlimitedValue, true, label, onDismiss,
                        (Function3) saveAction, composer, 805306368, 0);
                composer.end(false);
            }
            Number deleteIndex = (Integer) deletingPreset.getValue();
            if (deleteIndex == null) {
                composer.startReplaceGroup(520130320);
                composer.end(false);
            } else {
                composer.startReplaceGroup(520130321);
                int presetIndex = deleteIndex.intValue();
                // The delete confirmation captures the model, the index and the slot, and is
                // rebuilt when the model or the index changes.
                boolean confirmChanged = composer.changedInstance(model) | composer.changed(presetIndex);
                Object confirmAction = composer.rememberedSlot();
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = new DeletePresetAction(model, presetIndex, deletingPreset, 0);
                    composer.updateRememberedValue(confirmAction);
                }
                NoArgAction onConfirm = (NoArgAction) confirmAction;
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ResetDialogStateAction(deletingPreset, 29);
                    composer.updateRememberedValue(dismissAction);
                }
                // 48 sets both low bits of the second field, so ConfirmDialog's test sees
                // onDismiss as unchanged and only onConfirm and bit 0 decide.
                ConfirmDialog(onConfirm, (NoArgAction) dismissAction, composer, 48);
                composer.end(false);
            }
            // The editor is composed while showEditor is true or a rule is being edited; a set
            // editingRule keeps it open even when showEditor is false.
            if (!(Boolean) showEditor.getValue() && (ScheduleRule) editingRule.getValue() == null) {
                composer.startReplaceGroup(521240648);
                composer.end(false);
            } else {
                composer.startReplaceGroup(520447823);
                ScheduleRule rule = (ScheduleRule) editingRule.getValue();
                PlanningError error = (PlanningError) planningError.getValue();
                Detector current = (Detector) detector.getValue();
                // cutoffAvailable needs both hasPresence and hasCutoff; presenceAvailable needs
                // only hasPresence. A null detector gives false for both.
                boolean cutoffAvailable;
                if (current != null ? current.hasPresence : false) {
                    Detector again = (Detector) detector.getValue();
                    if (again != null ? again.hasCutoff : false) {
                        cutoffAvailable = true;
                    } else {
                        cutoffAvailable = false;
                    }
                } else {
                    cutoffAvailable = false;
                }
                Detector latest = (Detector) detector.getValue();
                boolean presenceAvailable = latest != null ? latest.hasPresence : false;
                // The save and dismiss actions are keyed on the model only; they capture the
                // editingRule slot, and the dismiss action also showEditor.
                boolean saveChanged = composer.changedInstance(model);
                Object saveAction = composer.rememberedSlot();
                if (saveChanged || saveAction == empty) {
                    saveAction = new SaveRuleAction(model, editingRule);
                    composer.updateRememberedValue(saveAction);
                }
                Function9 onSave = (Function9) saveAction;
                boolean dismissChanged = composer.changedInstance(model);
                Object dismissAction = composer.rememberedSlot();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new SwitchedPlanningAction(model, showEditor, editingRule, 8);
                    composer.updateRememberedValue(dismissAction);
                }
                // PlanningEditor is given 0 as changed and compares every argument itself.
                PlanningEditor(rule, error, cutoffAvailable, presenceAvailable, onSave, (NoArgAction) dismissAction, composer, 0);
                composer.end(false);
            }
            // The info dialog is shown while infoRule holds a rule; both its dismiss action and
            // its button capture the infoRule slot.
            if ((ScheduleRule) infoRule.getValue() == null) {
                composer.startReplaceGroup(521282032);
                composer.end(false);
            } else {
                composer.startReplaceGroup(521282033);
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ClearDialogStateAction(infoRule, 0);
                    composer.updateRememberedValue(dismissAction);
                }
                DialogAndTimeHelpers.alertDialog((NoArgAction) dismissAction, SharedForwarders.rememberComposableLambda(1643960492, new DismissButtonContent(infoRule, 10), composer), null, null, null, PlanningComposableSlots.planningInfoTitle, PlanningComposableSlots.planningInfoMessage, null, 0L, 0L,
                        0L, 0L, null, composer, 1769526, 16284);
                composer.end(false);
            }
            // The selected-rule dialog passes the rule and both today flags to its message, and
            // the confirm button captures the model, the rule and the slot.
            ScheduleRule selected = (ScheduleRule) selectedRule.getValue();
            if (selected == null) {
                composer.startReplaceGroup(521804754);
                composer.end(false);
            } else {
                composer.startReplaceGroup(521804755);
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ClearDialogStateAction(selectedRule, 11);
                    composer.updateRememberedValue(dismissAction);
                }
                NoArgAction onDismiss = (NoArgAction) dismissAction;
                ComposableLambdaSlot confirmButton = SharedForwarders.rememberComposableLambda(-815163957, new RuleConfirmButton(model, selected, selectedRule, 0), composer);
                ComposableLambdaSlot dismissButton = SharedForwarders.rememberComposableLambda(-342824311, new DismissButtonContent(selectedRule, 11), composer);
                ComposableLambdaSlot text = SharedForwarders.rememberComposableLambda(365685158, new SuspendTodayMessageContent(selected, detectorFlag, markedToday), composer);
                DialogAndTimeHelpers.alertDialog(onDismiss, confirmButton, null, dismissButton, null, PlanningComposableSlots.planningActiveTitle, text, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            }
            // Week-group dialog: findFocusPair receives all rules, the target group and a filter
            // built from the two today flags. The filter is rebuilt only when one of the flags
            // changes.
            FirmwareFlag group = (FirmwareFlag) weekGroupDialog.getValue();
            if (group == null) {
                composer.startReplaceGroup(523274371);
                composer.end(false);
            } else {
                composer.startReplaceGroup(523274372);
                List allRules = (List) rules.getValue();
                boolean filterChanged = composer.changed(detectorFlag) | composer.changed(markedToday);
                Object filter = composer.rememberedSlot();
                if (filterChanged || filter == empty) {
                    filter = new RuleAllowedFilter(1, detectorFlag, markedToday);
                    composer.updateRememberedValue(filter);
                }
                FocusRulePair groupRules = RuleScheduleQueries.findFocusPair(allRules, group, (Function1Adapter) filter);
                // The group is compared through its ordinal, and the confirm action also captures
                // the weekGroupDialog slot.
                boolean confirmChanged = composer.changedInstance(model) | composer.changed(group.ordinal());
                Object confirmAction = composer.rememberedSlot();
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = new SwitchedPlanningAction(model, group, weekGroupDialog, 12);
                    composer.updateRememberedValue(confirmAction);
                }
                NoArgAction onConfirm = (NoArgAction) confirmAction;
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ClearDialogStateAction(weekGroupDialog, 12);
                    composer.updateRememberedValue(dismissAction);
                }
                WeekGroupComposables.switchDialog(group, groupRules, onConfirm, (NoArgAction) dismissAction, composer, 3072);
                composer.end(false);
            }
            // The rule deletion dialog uses pauseLabel as its title; the confirm button captures
            // the model, the rule and the slot.
            ScheduleRule toDelete = (ScheduleRule) deletingRule.getValue();
            if (toDelete == null) {
                composer.startReplaceGroup(523867122);
                composer.end(false);
            } else {
                composer.startReplaceGroup(523867123);
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ClearDialogStateAction(deletingRule, 13);
                    composer.updateRememberedValue(dismissAction);
                }
                DialogAndTimeHelpers.alertDialog((NoArgAction) dismissAction, SharedForwarders.rememberComposableLambda(-1438445559, new RuleConfirmButton(model, toDelete, deletingRule, 1), composer), null,
                        SharedForwarders.rememberComposableLambda(-966105913, new DismissButtonContent(deletingRule, 7), composer), null, PlanningComposableSlots.pauseLabel, SharedForwarders.rememberComposableLambda(-257596444, new SwitchedLambda(8, toDelete), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            }
            // The paused-entry deletion dialog takes its confirm button, dismiss button and
            // message from the DeleteDialog held in the slot.
            DeleteDialog pausedToDelete = (DeleteDialog) deletingPausedRule.getValue();
            if (pausedToDelete == null) {
                composer.startReplaceGroup(525176934);
                composer.end(false);
            } else {
                composer.startReplaceGroup(525176935);
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ResetDialogStateAction(deletingPausedRule, 25);
                    composer.updateRememberedValue(dismissAction);
                }
                NoArgAction onDismiss = (NoArgAction) dismissAction;
                ComposableLambdaSlot confirmButton = SharedForwarders.rememberComposableLambda(-148513830, new ThreeArgRestart(model, pausedToDelete, deletingPausedRule, 4), composer);
                ComposableLambdaSlot dismissButton = SharedForwarders.rememberComposableLambda(-396482024, new DismissButtonContent(deletingPausedRule, 8), composer);
                ComposableLambdaSlot text = SharedForwarders.rememberComposableLambda(1379049333, new SwitchedLambda(9, pausedToDelete), composer);
                DialogAndTimeHelpers.alertDialog(onDismiss, confirmButton, null, dismissButton, null, PlanningComposableSlots.pausedDeleteTitle, text, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            }
            // Shown while the model's pendingError is non-null; dismissing goes through a
            // ClearErrorAction on the model, rebuilt when the model instance changes.
            PlanningError pending = (PlanningError) pendingError.getValue();
            if (pending == null) {
                composer.startReplaceGroup(526142677);
                composer.end(false);
            } else {
                composer.startReplaceGroup(526142678);
                boolean dismissChanged = composer.changedInstance(model);
                Object dismissAction = composer.rememberedSlot();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new ClearErrorAction(model, 0);
                    composer.updateRememberedValue(dismissAction);
                }
                DialogAndTimeHelpers.alertDialog((NoArgAction) dismissAction, SharedForwarders.rememberComposableLambda(878400590, new SwitchedLambda(10, model), composer), null, null, null, PlanningComposableSlots.errorTitle,
                        SharedForwarders.rememberComposableLambda(2096084905, new SwitchedLambda(11, pending), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.end(false);
            }
            if ((Boolean) showTimerDialog.getValue()) {
                composer.startReplaceGroup(526683721);
                TimerPreset preset = (TimerPreset) timerPreset.getValue();
                Detector current = (Detector) detector.getValue();
                boolean hasCutoff = current != null ? current.hasCutoff : false;
                String title = StringResourceHelpers.stringResource(R.string.detail_button_timer_dialog_title, composer);
                String saveLabel = StringResourceHelpers.stringResource(R.string.timer_preset_save, composer);
                IconVector icon = MixedLibAdapters.timerDialogIcon();
                Integer presetDuration;
                int durationValue;
                // Hours come from the stored duration or 1800, and minutes from defaultDuration,
                // which is overwritten with the same stored value when there is one. Example: no
                // preset gives 0 hours 30 minutes; a stored 3900 gives 3900 / 3600 = 1 hour and
                // 300 / 60 = 5 minutes.
                if (preset != null && (presetDuration = preset.duration) != null) {
                    durationValue = presetDuration;
                } else {
                    durationValue = 1800;
                }
                int hours = durationValue / 3600;
                if (preset != null) {
                    Integer storedDuration = preset.duration;
                    if (storedDuration != null) {
                        defaultDuration = storedDuration;
                    }
                }
                int minutes = defaultDuration % 3600 / 60;
                boolean cutoffEnabled = (preset != null ? preset.cutoff : null) != null;
                Integer presetCutoff;
                int cutoffMinutes;
                if (preset != null && (presetCutoff = preset.cutoff) != null) {
                    cutoffMinutes = presetCutoff;
                } else {
                    cutoffMinutes = 10;
                }
                boolean unlimited;
                // The unlimited switch starts on only for an enabled preset with no duration; a
                // disabled preset without a duration opens as limited at 30 minutes.
                if (preset != null && preset.enabled && preset.duration == null) {
                    unlimited = true;
                } else {
                    unlimited = false;
                }
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ResetDialogStateAction(showTimerDialog, 26);
                    composer.updateRememberedValue(dismissAction);
                }
                NoArgAction onDismiss = (NoArgAction) dismissAction;
                boolean saveChanged = composer.changedInstance(model);
                Object saveAction = composer.rememberedSlot();
                if (saveChanged || saveAction == empty) {
                    saveAction = new SaveButtonTimerAction(model, showTimerDialog);
                    composer.updateRememberedValue(saveAction);
                }
                // Unlike the preset dialog, this call passes false and no label.
                TimerDialog.dialog(hasCutoff, title, saveLabel, icon, hours, minutes, cutoffEnabled, cutoffMinutes, unlimited, false, null, onDismiss,
                        (Function3) saveAction, composer, 0, 1536);
                composer.end(false);
            } else {
                composer.startReplaceGroup(527605320);
                composer.end(false);
            }
            // The timer deletion dialog's confirm button captures the model and the
            // showConfirmDialog slot.
            if ((Boolean) showConfirmDialog.getValue()) {
                composer.startReplaceGroup(527671071);
                Object dismissAction = composer.rememberedSlot();
                if (dismissAction == empty) {
                    dismissAction = new ResetDialogStateAction(showConfirmDialog, 28);
                    composer.updateRememberedValue(dismissAction);
                }
                // resolvedModel is set on both branches so the restart block carries the model
                // that was actually used in this composition.
                resolvedModel = model;
                DialogAndTimeHelpers.alertDialog((NoArgAction) dismissAction, SharedForwarders.rememberComposableLambda(1362260111, new TwoArgRestart(10, model, showConfirmDialog), composer), null,
                        SharedForwarders.rememberComposableLambda(-1533753583, new DismissButtonContent(showConfirmDialog, 9), composer), null, PlanningComposableSlots.timerDeleteTitle, PlanningComposableSlots.timerDeleteMessage, null, 0L, 0L, 0L, 0L, null,
                        composer, 1772598, 16276);
                composer.end(false);
            } else {
                resolvedModel = model;
                composer.startReplaceGroup(528448520);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            // On a skip the viewModel argument is passed on as it came in.
            resolvedModel = viewModel;
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            // TwoArgRestart receives onBack, the resolved model, the changed value the caller
            // passed, and 11.
            scope.updateBlock = new TwoArgRestart(onBack, resolvedModel, changed, 11);
        }
    }

    /**
     * A rule must pass RuleScheduleQueries.isScheduledNow. Presence rules are refused when presenceBlocked. Other rules are
     * refused when recurringBlocked, unless they are one-time. For example, a recurring
     * non-presence rule with recurringBlocked true fails, the same rule with a date passes, and a
     * presence rule ignores recurringBlocked.
     */
    public static final boolean isRuleAllowed(ScheduleRule rule, boolean presenceBlocked, boolean recurringBlocked) {
        return RuleScheduleQueries.isScheduledNow(rule) && (!rule.usesPresence() || !presenceBlocked) && (rule.usesPresence() || rule.isOneTime() || !recurringBlocked);
    }

    /**
     * Header row: a 40-size icon chosen from the detector's kind, a 16 spacer, then a column with
     * the name in titleLarge, the subtitle in monospace and, when present, the location.
     */
    public static final void PresetHeader(Detector detector, String subtitle, UiComposer composer, int changed) {
        composer.startRestartGroup(-1286068056);
        int dirty = changed | (composer.changed(detector) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(DefaultArrangements.START, ThemeAccessors.CENTER_VERTICALLY, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, baseModifier);
            UiNodeCompanionHolder.COMPANION.getClass();
            Function0 factory = LayoutNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutNodeSetters.SET_MEASURE_POLICY;
            UpdaterHelpers.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = LayoutNodeSetters.SET_COMPOSITION_LOCALS;
            UpdaterHelpers.set(setLocals, composer, locals);
            Function2 setHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            UpdaterHelpers.set(setHash, composer, hashCode);
            Function1 setHashUpdate = LayoutNodeSetters.DEACTIVATED_NODE_CHECK;
            UpdaterHelpers.applyNodeCheck(composer, setHashUpdate);
            Function2 setModifier = LayoutNodeSetters.SET_MODIFIER;
            UpdaterHelpers.set(setModifier, composer, modifier);
            // The kind ordinal picks the icon: 0 from StringResourceHelpers.plugIcon(), 1 the lightbulb, 2 the sensors
            // icon, 3 from SpUnitsAndIcons.plugIcon(). Any other ordinal goes to NoWhenBranchThrower.noWhenBranchMatched() and returns before the row
            // is finished.
            int kind = detector.kind.ordinal();
            IconVector icon;
            if (kind != 0) {
                if (kind != 1) {
                    if (kind != 2) {
                        if (kind != 3) {
                            NoWhenBranchThrower.noWhenBranchMatched();
                            return;
                        }
                        icon = SpUnitsAndIcons.plugIcon();
                    } else {
                        // Each vector icon is built on first use and kept in a static field, so
                        // later headers reuse the same IconVector; the path commands only describe
                        // the drawing.
                        icon = StringResourceHelpers.sensorsIcon;
                        if (icon == null) {
                            IconVectorBuilder builder = new IconVectorBuilder("Filled.Sensors", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = FillTypeDefaults.DEFAULT;
                            SolidBrush fill = new SolidBrush(ColorConstants.BLACK);
                            IconVectorPath path = new IconVectorPath(1);
                            path.moveTo(7.76F, 16.24F);
                            path.curveTo(6.67F, 15.16F, 6.0F, 13.66F, 6.0F, 12.0F);
                            path.reflectiveCurveToRelative(0.67F, -3.16F, 1.76F, -4.24F);
                            path.lineToRelative(1.42F, 1.42F);
                            path.curveTo(8.45F, 9.9F, 8.0F, 10.9F, 8.0F, 12.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.45F, 2.1F, 1.17F, 2.83F);
                            path.lineTo(7.76F, 16.24F);
                            path.close();
                            path.moveTo(16.24F, 16.24F);
                            path.curveTo(17.33F, 15.16F, 18.0F, 13.66F, 18.0F, 12.0F);
                            path.reflectiveCurveToRelative(-0.67F, -3.16F, -1.76F, -4.24F);
                            path.lineToRelative(-1.42F, 1.42F);
                            path.curveTo(15.55F, 9.9F, 16.0F, 10.9F, 16.0F, 12.0F);
                            path.curveToRelative(0.0F, 1.1F, -0.45F, 2.1F, -1.17F, 2.83F);
                            path.lineTo(16.24F, 16.24F);
                            path.close();
                            path.moveTo(12.0F, 10.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                            path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                            path.reflectiveCurveTo(13.1F, 10.0F, 12.0F, 10.0F);
                            path.close();
                            path.moveTo(20.0F, 12.0F);
                            path.curveToRelative(0.0F, 2.21F, -0.9F, 4.21F, -2.35F, 5.65F);
                            path.lineToRelative(1.42F, 1.42F);
                            path.curveTo(20.88F, 17.26F, 22.0F, 14.76F, 22.0F, 12.0F);
                            path.reflectiveCurveToRelative(-1.12F, -5.26F, -2.93F, -7.07F);
                            path.lineToRelative(-1.42F, 1.42F);
                            path.curveTo(19.1F, 7.79F, 20.0F, 9.79F, 20.0F, 12.0F);
                            path.close();
                            path.moveTo(6.35F, 6.35F);
                            path.lineTo(4.93F, 4.93F);
                            path.curveTo(3.12F, 6.74F, 2.0F, 9.24F, 2.0F, 12.0F);
                            path.reflectiveCurveToRelative(1.12F, 5.26F, 2.93F, 7.07F);
                            path.lineToRelative(1.42F, -1.42F);
                            path.curveTo(4.9F, 16.21F, 4.0F, 14.21F, 4.0F, 12.0F);
                            path.reflectiveCurveTo(4.9F, 7.79F, 6.35F, 6.35F);
                            path.close();
                            IconVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            icon = builder.build();
                            StringResourceHelpers.sensorsIcon = icon;
                        }
                    }
                } else {
                    // Same build-once caching as the sensors icon, kept in
                    // DelegateHost.lightbulbIcon.
                    icon = DelegateHost.lightbulbIcon;
                    if (icon == null) {
                        IconVectorBuilder builder = new IconVectorBuilder("Filled.Lightbulb", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = FillTypeDefaults.DEFAULT;
                        SolidBrush fill = new SolidBrush(ColorConstants.BLACK);
                        IconVectorPath path = new IconVectorPath(1);
                        path.moveTo(9.0F, 21.0F);
                        path.curveToRelative(0.0F, 0.5F, 0.4F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.curveToRelative(0.6F, 0.0F, 1.0F, -0.5F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.lineTo(9.0F, 20.0F);
                        path.verticalLineToRelative(1.0F);
                        path.close();
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(8.1F, 2.0F, 5.0F, 5.1F, 5.0F, 9.0F);
                        path.curveToRelative(0.0F, 2.4F, 1.2F, 4.5F, 3.0F, 5.7F);
                        path.lineTo(8.0F, 17.0F);
                        path.curveToRelative(0.0F, 0.5F, 0.4F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.curveToRelative(0.6F, 0.0F, 1.0F, -0.5F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-2.3F);
                        path.curveToRelative(1.8F, -1.3F, 3.0F, -3.4F, 3.0F, -5.7F);
                        path.curveToRelative(0.0F, -3.9F, -3.1F, -7.0F, -7.0F, -7.0F);
                        path.close();
                        IconVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        DelegateHost.lightbulbIcon = icon;
                    }
                }
            } else {
                icon = StringResourceHelpers.plugIcon();
            }
            MappedCompositionLocal colorsLocal = MaterialColorsLocal.LOCAL_COLOR_SCHEME;
            long primary = ((SchemeColors) composer.consumeMapped(colorsLocal)).primary;
            VectorIconComposable.icon(icon, null, PlanningSizeModifiers.size(baseModifier, 40.0F), primary, composer, 432, 0);
            UpdaterHelpers.spacer(composer, PlanningSizeModifiers.size(baseModifier, 16.0F));
            // The inner column reuses the factory and setters captured for the outer row.
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(DefaultArrangements.TOP, ThemeAccessors.START, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef columnLocals = composer.currentLocals();
            DelegatingModifier columnModifier = PlanningModifiers.materialize(composer, baseModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(setPolicy, composer, columnPolicy);
            UpdaterHelpers.set(setLocals, composer, columnLocals);
            ComposeSteps.setCompositeKeyHash(columnHash, composer, setHash, composer, setHashUpdate);
            UpdaterHelpers.set(setModifier, composer, columnModifier);
            MappedCompositionLocal typographyLocal = TypographyCompositionLocal.LOCAL_TYPOGRAPHY;
            MaterialText.text(detector.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyStyles) composer.consumeMapped(typographyLocal)).titleLarge, composer, 0, 0, 131070);
            TextStyleWrapper subtitleStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).bodyMedium;
            long secondary = ((SchemeColors) composer.consumeMapped(colorsLocal)).onSurfaceVariant;
            FontFamilyRef weight = FontFamilyDefaults.MONOSPACE;
            // dirty >> 3 & 0xe moves subtitle's field (0x70) to the first position for
            // MaterialText.text.
            MaterialText.text(subtitle, null, secondary, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, dirty >> 3 & 0xe, 0, 130938);
            String location = detector.location;
            // A null location adds only its empty group.
            if (location == null) {
                composer.startReplaceGroup(-1941657446);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1941657445);
                TextStyleWrapper locationStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).bodySmall;
                MaterialText.text(location, null, ((SchemeColors) composer.consumeMapped(colorsLocal)).onSurfaceVariant, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, locationStyle, composer, 0, 0, 130938);
                composer.end(false);
            }
            // The first end(true) closes the inner column node, the second the outer row node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TwoArgRestart(detector, subtitle, changed, 13);
        }
    }

    /**
     * A small label with a 1-wide border in half-alpha onSurfaceVariant and fully rounded corners.
     * It has no arguments to compare, so changed alone drives the test; PlanningRow passes 0,
     * which makes the second argument of composer.shouldExecute false.
     */
    public static final void InactivePill(int changed, UiComposer composer) {
        composer.startRestartGroup(110095662);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            String label = StringResourceHelpers.stringResource(R.string.planning_week_inactive_pill, composer);
            TextStyleWrapper style = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).labelSmall;
            MappedCompositionLocal colorsLocal = MaterialColorsLocal.LOCAL_COLOR_SCHEME;
            long textColor = ((SchemeColors) composer.consumeMapped(colorsLocal)).onSurfaceVariant;
            long borderColor = ColorConstants.copyWithAlpha(0.5F, ((SchemeColors) composer.consumeMapped(colorsLocal)).onSurfaceVariant);
            RoundedShape defaultShape = RoundedShapeFactory.DEFAULT;
            // One PercentCorner of 50 percent is shared by all four corners.
            PercentCorner corner = new PercentCorner(50.0F);
            RoundedShape shape = new RoundedShape(corner, corner, corner, corner);
            SolidBrush brush = new SolidBrush(borderColor);
            MaterialText.text(label, PlanningModifiers.padding(new BorderModifier(1.0F, brush, shape), 8.0F, 1.0F), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                    0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            // InactivePillRestart receives only changed and 7.
            scope.updateBlock = new InactivePillRestart(changed, 7);
        }
    }

    /**
     * Notification switches for one detector. The kind list always has planning start, planning
     * end and timer end, adds cutoff only when hasCutoff and presence only when hasPresence, so it
     * holds three to five rows. Each row shows a weighted label and a switch whose checked state
     * comes from detector.isNotifyEnabled(kind).
     */
    public static final void NotifySection(Detector detector, boolean enabled, boolean busy, TwoArgLambda onToggle, UiComposer composer, int changed) {
        composer.startRestartGroup(1895169201);
        int dirty = changed | (composer.changed(detector) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16) | (composer.changed(busy) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The order of the adds is the display order: start, end, cutoff, timer end, presence.
            // Each entry pairs an event kind with its label resource.
            ListBuilder builder = DatabaseMigrations.createListBuilder();
            builder.add(new EntryPair(ChannelEvent.PLANNING_START, R.string.notify_kind_planning_start));
            builder.add(new EntryPair(ChannelEvent.PLANNING_END, R.string.notify_kind_planning_end));
            if (detector.hasCutoff) {
                builder.add(new EntryPair(ChannelEvent.CUTOFF, R.string.notify_kind_cutoff));
            }
            builder.add(new EntryPair(ChannelEvent.TIMER_END, R.string.notify_kind_timer_end));
            if (detector.hasPresence) {
                builder.add(new EntryPair(ChannelEvent.PRESENCE, R.string.notify_kind_presence));
            }
            ListBuilder kinds = DatabaseMigrations.build(builder);
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new SpacedColumnArrangement(4.0F, new ThrowHelpers(6)), ThemeAccessors.START, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, EmptyModifier.INSTANCE);
            UiNodeCompanionHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, locals);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, hashCode);
            UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
            UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, modifier);
            String title = StringResourceHelpers.stringResource(R.string.detail_notify_section, composer);
            MappedCompositionLocal typographyLocal = TypographyCompositionLocal.LOCAL_TYPOGRAPHY;
            TextStyleWrapper titleStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).titleMedium;
            MappedCompositionLocal colorsLocal = MaterialColorsLocal.LOCAL_COLOR_SCHEME;
            MaterialText.text(title, null, ((SchemeColors) composer.consumeMapped(colorsLocal)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            // The description switches with enabled between the normal and the disabled text.
            String description = StringResourceHelpers.stringResource(enabled ? R.string.detail_notify_desc : R.string.detail_notify_disabled, composer);
            TextStyleWrapper descriptionStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).bodySmall;
            MaterialText.text(description, null, ((SchemeColors) composer.consumeMapped(colorsLocal)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
            composer.startReplaceGroup(-748419767);
            ListIterator iterator = kinds.listIterator(0);
            while (true) {
                ListBuilderIterator kindIterator = (ListBuilderIterator) iterator;
                if (!kindIterator.hasNext()) {
                    break;
                }
                EntryPair entry = (EntryPair) kindIterator.next();
                ChannelEvent kind = (ChannelEvent) entry.e;
                int labelRes = ((Number) entry.f).intValue();
                MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(DefaultArrangements.START, ThemeAccessors.CENTER_VERTICALLY, composer, 48);
                int rowHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMapRef rowLocals = composer.currentLocals();
                DelegatingModifier rowModifier = PlanningModifiers.materialize(composer, PlanningSizeModifiers.FILL_MAX_WIDTH);
                UiNodeCompanionHolder.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, rowLocals);
                UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, rowHash);
                UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
                UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, rowModifier);
                String label = StringResourceHelpers.stringResource(labelRes, composer);
                TextStyleWrapper labelStyle = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).bodyMedium;
                long labelColor;
                // Label colour is onSurface when enabled and onSurfaceVariant when not; both
                // branches close their group at the shared end(false) after the if.
                if (enabled) {
                    composer.startReplaceGroup(-206184507);
                    labelColor = ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurface;
                } else {
                    composer.startReplaceGroup(-206183188);
                    labelColor = ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant;
                }
                composer.end(false);
                MaterialText.text(label, new LayoutWeightModifier(1.0F, true), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
                boolean checked = detector.isNotifyEnabled(kind);
                // (dirty & 0x1c00) == 2048 means onToggle changed; together with the kind's
                // ordinal it decides whether the row's cached SwitchChangeAction is replaced.
                boolean toggleChanged = (dirty & 0x1c00) == 2048;
                boolean changedKey = composer.changed(kind.ordinal()) | toggleChanged;
                Object onChange = composer.rememberedSlot();
                if (changedKey || onChange == EmptySlotMarker.EMPTY) {
                    onChange = new SwitchChangeAction(13, onToggle, kind);
                    composer.updateRememberedValue(onChange);
                }
                // The switch is enabled only when notifications are enabled and busy is false, so
                // one busy flag disables every row at once.
                SwitchComposable.materialSwitch(checked, (Function1Adapter) onChange, null, enabled && !busy, null, composer, 0, 108);
                composer.end(true);
            }
            // Closes the replace group around the loop, then the column node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new NotifySectionRestart(detector, enabled, busy, onToggle, changed);
        }
    }

    /**
     * Row for a paused entry: its stored text form is converted into a ScheduleRule, then shown
     * with the time range, DaySummary, group, cutoff and presence lines, followed by resume and
     * delete icons.
     */
    public static final void PausedRuleRow(DeleteDialog pausedRule, NoArgAction onResume, NoArgAction onDelete, UiComposer composer, int changed) {
        composer.startRestartGroup(639539042);
        int dirty = changed | (composer.changed(pausedRule) ? 4 : 2) | (composer.changedInstance(onResume) ? 32 : 16) | (composer.changedInstance(onDelete) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // (dirty & 0xe) == 4 means pausedRule changed; only then, or on the first composition,
            // is the conversion run again and stored.
            boolean ruleChanged = (dirty & 0xe) == 4;
            Object cachedRule = composer.rememberedSlot();
            if (ruleChanged || cachedRule == EmptySlotMarker.EMPTY) {
                int startHour = pausedRule.startHour;
                int startMinute = pausedRule.startMinute;
                int endHour = pausedRule.endHour;
                int endMinute = pausedRule.endMinute;
                // days is text cut at commas. Parts rejected by KotlinTextHelpers.isBlank are dropped, so "1,,3"
                // gives {1, 3} and an empty string gives an empty set. Every remaining part goes
                // to Integer.parseInt, which throws NumberFormatException on anything but an
                // optional sign and digits, including surrounding spaces.
                Iterable parts = KotlinTextHelpers.split(pausedRule.days, new String[]{","}, 6);
                ArrayList nonBlank = new ArrayList<>();
                for (Object part : parts) {
                    if (!KotlinTextHelpers.isBlank((String) part)) {
                        nonBlank.add(part);
                    }
                }
                ArrayList dayNumbers = new ArrayList<>(CollectionSizeHint.collectionSizeOrDefault(nonBlank, 10));
                int size = nonBlank.size();
                int index = 0;
                while (index < size) {
                    Object part = nonBlank.get(index);
                    index++;
                    dayNumbers.add(Integer.valueOf(Integer.parseInt((String) part)));
                }
                Set days = CollectionShortcuts.toSet(dayNumbers);
                String dateText = pausedRule.date;
                // date is read with LocalDate.parse, which takes ISO yyyy-MM-dd text and throws
                // DateTimeParseException on anything else; null leaves the date null.
                LocalDate date = dateText != null ? LocalDate.parse(dateText) : null;
                Integer cutoff = pausedRule.cutoff;
                Integer presenceMargin = pausedRule.presenceMargin;
                String groupName = pausedRule.weekGroup;
                FirmwareFlag group;
                // The group is the first FirmwareFlag entry whose name() equals the stored text; a
                // name with no match leaves group null, the same as no group. Example: "A" gives
                // FirmwareFlag.A.
                if (groupName != null) {
                    Iterator iterator = FirmwareFlag.ENTRIES.iterator();
                    while (true) {
                        Object found;
                        if (iterator.hasNext()) {
                            found = iterator.next();
                            if (!EqualityAndCoroutineHelpers.areEqual(((FirmwareFlag) found).name(), groupName)) {
                                continue;
                            }
                        } else {
                            found = null;
                        }
                        group = (FirmwareFlag) found;
                        break;
                    }
                } else {
                    group = null;
                }
                // Positions the paused entry has no value for are passed null or false.
                ScheduleRule converted = new ScheduleRule(startHour, startMinute, endHour, endMinute, days, null, null, date, null, cutoff,
                        presenceMargin, false, group, 2400);
                composer.updateRememberedValue(converted);
                cachedRule = converted;
            }
            ScheduleRule rule = (ScheduleRule) cachedRule;
            MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(DefaultArrangements.START, ThemeAccessors.CENTER_VERTICALLY, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, PlanningSizeModifiers.FILL_MAX_WIDTH);
            UiNodeCompanionHolder.COMPANION.getClass();
            Function0 factory = LayoutNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutNodeSetters.SET_MEASURE_POLICY;
            UpdaterHelpers.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = LayoutNodeSetters.SET_COMPOSITION_LOCALS;
            UpdaterHelpers.set(setLocals, composer, locals);
            Function2 setHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            UpdaterHelpers.set(setHash, composer, hashCode);
            Function1 setHashUpdate = LayoutNodeSetters.DEACTIVATED_NODE_CHECK;
            UpdaterHelpers.applyNodeCheck(composer, setHashUpdate);
            Function2 setModifier = LayoutNodeSetters.SET_MODIFIER;
            UpdaterHelpers.set(setModifier, composer, modifier);
            LayoutWeightModifier weight = new LayoutWeightModifier(1.0F, true);
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(DefaultArrangements.TOP, ThemeAccessors.START, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef columnLocals = composer.currentLocals();
            DelegatingModifier columnModifier = PlanningModifiers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(setPolicy, composer, columnPolicy);
            UpdaterHelpers.set(setLocals, composer, columnLocals);
            ComposeSteps.setCompositeKeyHash(columnHash, composer, setHash, composer, setHashUpdate);
            UpdaterHelpers.set(setModifier, composer, columnModifier);
            String range = DialogAndTimeHelpers.formatTimeRange(rule.startHour, rule.startMinute, rule.endHour, rule.endMinute);
            TextStyleWrapper rangeStyle = ThemeAccessors.typography(composer).bodyLarge;
            MaterialText.text(range, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, FontFamilyDefaults.MONOSPACE, 0L, null, 0L, 0, false, 0, 0, rangeStyle, composer, 0, 0, 130938);
            DaySummary(rule, composer, 0);
            FirmwareFlag group = rule.weekGroup;
            if (group == null) {
                composer.startReplaceGroup(-376256660);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-376256659);
                String groupLabel = WeekGroupComposables.groupName(group, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(groupLabel, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            }
            Number cutoff = rule.cutoff;
            if (cutoff == null) {
                composer.startReplaceGroup(-375981566);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-375981565);
                String cutoffText = StringResourceHelpers.formattedStringResource(R.string.timer_preset_cutoff_detail, new Object[]{cutoff.intValue()}, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(cutoffText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            }
            Number presenceMargin = rule.presenceMargin;
            if (presenceMargin == null) {
                composer.startReplaceGroup(-375669334);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-375669333);
                String presenceText = StringResourceHelpers.formattedStringResource(R.string.presence_row_label, new Object[]{presenceMargin.intValue()}, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(presenceText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            }
            // end(true) closes the weighted column, so the two icon buttons land in the row after
            // it.
            composer.end(true);
            // dirty >> 3 & 0xe and dirty >> 6 & 0xe move the onResume (0x70) and onDelete (0x380)
            // fields to the first position for each iconButton.
            EntryPointButtonHelpers.iconButton(onResume, null, false, null, null, PlanningComposableSlots.resumeSymbol, composer, dirty >> 3 & 0xe | 0x180000, 62);
            EntryPointButtonHelpers.iconButton(onDelete, null, false, null, null, PlanningComposableSlots.pausedRuleDeleteSymbol, composer, dirty >> 6 & 0xe | 0x180000, 62);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThreeArgRestart(pausedRule, onResume, onDelete, changed, 7);
        }
    }

    /**
     * Row with a clickable, weighted column holding the title in monospace and the detail below
     * it, then a delete icon after the column.
     */
    public static final void LabelRow(String title, String detail, NoArgAction onClick, NoArgAction onDelete, UiComposer composer, int changed) {
        composer.startRestartGroup(-1799623583);
        int dirty;
        // An argument is examined only when the caller left its field at zero; otherwise the
        // caller's bits are used unchanged. ButtonTimerSection passes 3456 = 128 + 256 + 1024 +
        // 2048, which fills the onClick and onDelete fields. There, only title and detail can turn
        // the composer.shouldExecute test true.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(detail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(DefaultArrangements.START, ThemeAccessors.CENTER_VERTICALLY, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, PlanningSizeModifiers.FILL_MAX_WIDTH);
            UiNodeCompanionHolder.COMPANION.getClass();
            Function0 factory = LayoutNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutNodeSetters.SET_MEASURE_POLICY;
            UpdaterHelpers.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = LayoutNodeSetters.SET_COMPOSITION_LOCALS;
            UpdaterHelpers.set(setLocals, composer, locals);
            Function2 setHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            UpdaterHelpers.set(setHash, composer, hashCode);
            Function1 setHashUpdate = LayoutNodeSetters.DEACTIVATED_NODE_CHECK;
            UpdaterHelpers.applyNodeCheck(composer, setHashUpdate);
            Function2 setModifier = LayoutNodeSetters.SET_MODIFIER;
            UpdaterHelpers.set(setModifier, composer, modifier);
            DelegatingModifier clickable = ClickableModifiers.clickable(new LayoutWeightModifier(1.0F, true), false, null, onClick, 15);
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(DefaultArrangements.TOP, ThemeAccessors.START, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef columnLocals = composer.currentLocals();
            DelegatingModifier columnModifier = PlanningModifiers.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(setPolicy, composer, columnPolicy);
            UpdaterHelpers.set(setLocals, composer, columnLocals);
            ComposeSteps.setCompositeKeyHash(columnHash, composer, setHash, composer, setHashUpdate);
            UpdaterHelpers.set(setModifier, composer, columnModifier);
            MappedCompositionLocal typographyLocal = TypographyCompositionLocal.LOCAL_TYPOGRAPHY;
            TextStyleWrapper titleStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).bodyLarge;
            // dirty & 0xe and dirty >> 3 & 0xe hand the title and detail fields on to
            // MaterialText.text; dirty >> 9 & 0xe below does the same for onDelete.
            MaterialText.text(title, null, 0L, 0L, null, FontFamilyDefaults.MONOSPACE, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirty & 0xe, 0, 130942);
            TextStyleWrapper detailStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).bodySmall;
            MaterialText.text(detail, null, ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, dirty >> 3 & 0xe, 0,
                    131066);
            composer.end(true);
            EntryPointButtonHelpers.iconButton(onDelete, null, false, null, null, PlanningComposableSlots.labelRowDeleteSymbol, composer, dirty >> 9 & 0xe | 0x180000, 62);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabelRowRestart(title, detail, onClick, onDelete, changed, 1);
        }
    }

    /**
     * Icon plus one line telling when a rule runs. A one-time rule shows today's text or the day
     * name with a short localized date, wrapped in planning_once_summary. A recurring rule lists
     * its days Monday-first, or shows the every-day text.
     */
    public static final void DaySummary(ScheduleRule rule, UiComposer composer, int changed) {
        composer.startRestartGroup(-974970553);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(rule) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // (dirty & 3) != 2 is false only when rule's field took the lower value and bit 0 is
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(DefaultArrangements.START, ThemeAccessors.CENTER_VERTICALLY, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, baseModifier);
            UiNodeCompanionHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, locals);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, hashCode);
            UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
            UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, modifier);
            // oneTime picks the event icon and anything else the repeat icon; each is built once
            // and cached in a static field.
            boolean oneTime = rule.isOneTime();
            Set days = rule.days;
            IconVector icon;
            if (oneTime) {
                icon = ClickableModifiers.eventIcon;
                if (icon == null) {
                    IconVectorBuilder builder = new IconVectorBuilder("Outlined.Event", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = FillTypeDefaults.DEFAULT;
                    SolidBrush fill = new SolidBrush(ColorConstants.BLACK);
                    IconVectorPath path = new IconVectorPath(1);
                    path.moveTo(19.0F, 4.0F);
                    path.horizontalLineToRelative(-1.0F);
                    path.lineTo(18.0F, 2.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(8.0F, 4.0F);
                    path.lineTo(8.0F, 2.0F);
                    path.lineTo(6.0F, 2.0F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(5.0F, 4.0F);
                    path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    path.lineTo(3.0F, 20.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(21.0F, 6.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(19.0F, 20.0F);
                    path.lineTo(5.0F, 20.0F);
                    path.lineTo(5.0F, 10.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.verticalLineToRelative(10.0F);
                    path.close();
                    path.moveTo(19.0F, 8.0F);
                    path.lineTo(5.0F, 8.0F);
                    path.lineTo(5.0F, 6.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(12.0F, 13.0F);
                    path.horizontalLineToRelative(5.0F);
                    path.verticalLineToRelative(5.0F);
                    path.horizontalLineToRelative(-5.0F);
                    path.close();
                    IconVectorBuilder.addPath(builder, path.nodes, 0, fill);
                    icon = builder.build();
                    ClickableModifiers.eventIcon = icon;
                }
            } else {
                icon = SharedForwarders.eventRepeatIcon;
                if (icon == null) {
                    IconVectorBuilder builder = new IconVectorBuilder("Outlined.EventRepeat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = FillTypeDefaults.DEFAULT;
                    SolidBrush fill = new SolidBrush(ColorConstants.BLACK);
                    IconVectorPath path = new IconVectorPath(1);
                    path.moveTo(21.0F, 12.0F);
                    path.verticalLineTo(6.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.horizontalLineToRelative(-1.0F);
                    path.verticalLineTo(2.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineTo(8.0F);
                    path.verticalLineTo(2.0F);
                    path.horizontalLineTo(6.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineTo(5.0F);
                    path.curveTo(3.9F, 4.0F, 3.0F, 4.9F, 3.0F, 6.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(7.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineTo(5.0F);
                    path.verticalLineTo(10.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineTo(21.0F);
                    path.close();
                    path.moveTo(19.0F, 8.0F);
                    path.horizontalLineTo(5.0F);
                    path.verticalLineTo(6.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.verticalLineTo(8.0F);
                    path.close();
                    path.moveTo(15.64F, 20.0F);
                    path.curveToRelative(0.43F, 1.45F, 1.77F, 2.5F, 3.36F, 2.5F);
                    path.curveToRelative(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F);
                    path.reflectiveCurveToRelative(-1.57F, -3.5F, -3.5F, -3.5F);
                    path.curveToRelative(-0.95F, 0.0F, -1.82F, 0.38F, -2.45F, 1.0F);
                    path.lineToRelative(1.45F, 0.0F);
                    path.verticalLineTo(18.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.verticalLineToRelative(-4.0F);
                    path.horizontalLineToRelative(1.5F);
                    path.lineToRelative(0.0F, 1.43F);
                    path.curveTo(16.4F, 14.55F, 17.64F, 14.0F, 19.0F, 14.0F);
                    path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                    path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                    path.curveToRelative(-2.42F, 0.0F, -4.44F, -1.72F, -4.9F, -4.0F);
                    path.lineTo(15.64F, 20.0F);
                    path.close();
                    IconVectorBuilder.addPath(builder, path.nodes, 0, fill);
                    icon = builder.build();
                    SharedForwarders.eventRepeatIcon = icon;
                }
            }
            long iconColor = ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant;
            VectorIconComposable.icon(icon, null, PlanningSizeModifiers.size(baseModifier, 14.0F), iconColor, composer, 432, 0);
            UpdaterHelpers.spacer(composer, PlanningSizeModifiers.width(baseModifier, 4.0F));
            composer.startReplaceGroup(1946105935);
            LocalDate date = rule.date;
            // dayRes starts at Monday and is replaced by the switch; case 1 keeps it.
            int dayRes = R.string.planning_day_full_mon;
            String summary;
            if (date != null) {
                composer.startReplaceGroup(-1321514275);
                String dayText;
                // A date equal to LocalDate.now() shows only the today text, with no date.
                if (date.equals(LocalDate.now())) {
                    dayText = ComposeSteps.stringResourceInGroup(composer, -1321472332, R.string.planning_today, composer, false);
                } else {
                    composer.startReplaceGroup(-1321403140);
                    // Day index: 0 is Sunday, 1 is Monday
                    switch (date.getDayOfWeek().getValue() % 7) {
                        case 1:
                            break;
                        case 2:
                            dayRes = R.string.planning_day_full_tue;
                            break;
                        case 3:
                            dayRes = R.string.planning_day_full_wed;
                            break;
                        case 4:
                            dayRes = R.string.planning_day_full_thu;
                            break;
                        case 5:
                            dayRes = R.string.planning_day_full_fri;
                            break;
                        case 6:
                            dayRes = R.string.planning_day_full_sat;
                            break;
                        default:
                            dayRes = R.string.planning_day_full_sun;
                            break;
                    }
                    String dayName = StringResourceHelpers.stringResource(dayRes, composer);
                    String formatted = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT));
                    // getClass() throws NullPointerException if format returned null; the day name
                    // and the date are then joined with one space.
                    formatted.getClass();
                    dayText = dayName + " " + formatted;
                    composer.end(false);
                }
                summary = StringResourceHelpers.formattedStringResource(R.string.planning_once_summary, new Object[]{dayText}, composer);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1321247117);
                composer.end(false);
                // Fewer than seven days are listed by name; seven or more show the every-day text.
                // An empty set takes the list branch and joins to an empty string.
                if (days.size() < 7) {
                    composer.startReplaceGroup(-1321169741);
                    composer.end(false);
                    EntryPair[] dayNames = new EntryPair[7];
                    Integer monday = 1;
                    String mondayName = StringResourceHelpers.stringResource(R.string.planning_day_full_mon, composer);
                    EntryPair mondayEntry = new EntryPair(monday, mondayName);
                    Integer tuesday = 2;
                    String tuesdayName = StringResourceHelpers.stringResource(R.string.planning_day_full_tue, composer);
                    EntryPair tuesdayEntry = new EntryPair(tuesday, tuesdayName);
                    Integer wednesday = 3;
                    String wednesdayName = StringResourceHelpers.stringResource(R.string.planning_day_full_wed, composer);
                    EntryPair wednesdayEntry = new EntryPair(wednesday, wednesdayName);
                    Integer thursday = 4;
                    String thursdayName = StringResourceHelpers.stringResource(R.string.planning_day_full_thu, composer);
                    EntryPair thursdayEntry = new EntryPair(thursday, thursdayName);
                    Integer friday = 5;
                    String fridayName = StringResourceHelpers.stringResource(R.string.planning_day_full_fri, composer);
                    EntryPair fridayEntry = new EntryPair(friday, fridayName);
                    Integer saturday = 6;
                    String saturdayName = StringResourceHelpers.stringResource(R.string.planning_day_full_sat, composer);
                    EntryPair saturdayEntry = new EntryPair(saturday, saturdayName);
                    Integer sunday = 0;
                    String sundayName = StringResourceHelpers.stringResource(R.string.planning_day_full_sun, composer);
                    EntryPair sundayEntry = new EntryPair(sunday, sundayName);
                    dayNames[0] = mondayEntry;
                    dayNames[1] = tuesdayEntry;
                    dayNames[2] = wednesdayEntry;
                    dayNames[3] = thursdayEntry;
                    dayNames[4] = fridayEntry;
                    dayNames[5] = saturdayEntry;
                    dayNames[6] = sundayEntry;
                    // namesByDay maps each day number 0 to 6 to its full name.
                    Map namesByDay = MapHelpers.mapOf(dayNames);
                    ArrayList selectedDays = new ArrayList<>();
                    // Filtering WEEK_DAY_ORDER instead of the set fixes the output order and drops
                    // numbers outside 0 to 6. Example: days {0, 2} gives Tuesday, then Sunday.
                    Iterator iterator = PlanningScreenKt.WEEK_DAY_ORDER.iterator();
                    while (iterator.hasNext()) {
                        Object day = iterator.next();
                        if (days.contains(((Number) day).intValue())) {
                            selectedDays.add(day);
                        }
                    }
                    ArrayList labels = new ArrayList<>();
                    int size = selectedDays.size();
                    int index = 0;
                    while (index < size) {
                        Object day = selectedDays.get(index);
                        index++;
                        // A day without a name would be skipped, but every entry of WEEK_DAY_ORDER
                        // has one in namesByDay.
                        String name = (String) namesByDay.get(((Number) day).intValue());
                        if (name != null) {
                            labels.add(name);
                        }
                    }
                    // Names are joined with a comma and a space, for example "Monday, Friday".
                    summary = CollectionShortcuts.joinToString(labels, ", ", null, null, null, 62);
                    composer.end(false);
                } else {
                    summary = ComposeSteps.stringResourceInGroup(composer, -1321217791, R.string.planning_every_day, composer, false);
                    composer.end(false);
                }
            }
            TextStyleWrapper style = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).bodySmall;
            MaterialText.text(summary, null, ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DaySummaryRestart(changed, 1, rule);
        }
    }

    /**
     * Alert dialog with confirm and dismiss buttons and a message built from the rule's end time.
     * The getClass() calls throw NullPointerException for a null argument before the restart group
     * opens.
     */
    public static final void ItemCard(ScheduleRule rule, NoArgAction onDismiss, NoArgAction onConfirm, UiComposer composer, int changed) {
        rule.getClass();
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(-386258928);
        int dirty = changed | (composer.changedInstance(rule) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The end time is formatted on every drawing pass, before the dialog is composed.
            String endTime = DialogAndTimeHelpers.formatTime(rule.endHour, rule.endMinute);
            DialogAndTimeHelpers.alertDialog(onDismiss, SharedForwarders.rememberComposableLambda(765790920, new DialogButtonContent(17, onConfirm), composer), null, SharedForwarders.rememberComposableLambda(-1370092282, new DialogButtonContent(18, onDismiss), composer), null, PlanningComposableSlots.planningEndTitle,
                    SharedForwarders.rememberComposableLambda(1868533859, new PlanningEndMessageContent(endTime, 1, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThreeArgRestart(rule, onDismiss, onConfirm, changed, 5);
        }
    }

    /**
     * One rule in the list: a clickable column with the time range, the active label or
     * InactivePill, DaySummary, the disabled note and the cutoff and presence lines, then a pause
     * icon for enabled rules and an edit icon. As in LabelRow, each argument is compared only when
     * the caller left its field at zero.
     */
    public static final void PlanningRow(ScheduleRule rule, boolean highlighted, boolean active, NoArgAction onClick, NoArgAction onEdit, NoArgAction onToggle, UiComposer composer, int changed) {
        composer.startRestartGroup(-420717750);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.changedInstance(rule) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composer.changed(highlighted) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composer.changed(active) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBase |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBase |= composer.changedInstance(onEdit) ? 16384 : 8192;
        }
        int dirty = (0x30000 & changed) == 0 ? dirtyBase | (composer.changedInstance(onToggle) ? 131072 : 65536) : dirtyBase;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            StatusPalette darkPalette = StatusPalettes.DARK;
            StatusPalette palette;
            // The palette is DARK or LIGHT depending on the consumed dark-theme value.
            if ((Boolean) composer.consume(DarkThemeLocal.IS_DARK)) {
                palette = StatusPalettes.DARK;
            } else {
                palette = StatusPalettes.LIGHT;
            }
            boolean usesPresence = rule.usesPresence();
            boolean enabled = rule.enabled;
            // The accent colour depends on whether the rule uses presence; it colours both the
            // range of an active rule and the active label.
            long accent = usesPresence ? palette.h : palette.j;
            DelegatingModifier rowModifier;
            // A highlighted row is clipped to a 12-radius rounded shape, filled with
            // surfaceVariant and padded with 12 as its first padding value; any other row only
            // fills the width.
            if (highlighted) {
                composer.startReplaceGroup(-886988815);
                rowModifier = PlanningModifiers.paddingSides(PlanningModifiers.background(EntryPointButtonHelpers.clip(PlanningSizeModifiers.FILL_MAX_WIDTH, RoundedShapeFactory.ofRadius(12.0F)), ThemeAccessors.colorScheme(composer).surfaceVariant, EntryPointButtonHelpers.RECTANGLE_SHAPE), 12.0F, 0.0F, 0.0F, 0.0F, 14);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-886790415);
                composer.end(false);
                rowModifier = PlanningSizeModifiers.FILL_MAX_WIDTH;
            }
            VerticalAlignmentRef verticalAlignment = ThemeAccessors.CENTER_VERTICALLY;
            HorizontalArrangementRef horizontalArrangement = DefaultArrangements.START;
            MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, rowModifier);
            UiNodeCompanionHolder.COMPANION.getClass();
            Function0 factory = LayoutNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutNodeSetters.SET_MEASURE_POLICY;
            UpdaterHelpers.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = LayoutNodeSetters.SET_COMPOSITION_LOCALS;
            UpdaterHelpers.set(setLocals, composer, locals);
            Function2 setHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            UpdaterHelpers.set(setHash, composer, hashCode);
            Function1 setHashUpdate = LayoutNodeSetters.DEACTIVATED_NODE_CHECK;
            UpdaterHelpers.applyNodeCheck(composer, setHashUpdate);
            Function2 setModifier = LayoutNodeSetters.SET_MODIFIER;
            UpdaterHelpers.set(setModifier, composer, modifier);
            DelegatingModifier clickable = ClickableModifiers.clickable(new LayoutWeightModifier(1.0F, true), false, null, onClick, 15);
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(DefaultArrangements.TOP, ThemeAccessors.START, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef columnLocals = composer.currentLocals();
            DelegatingModifier columnModifier = PlanningModifiers.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(setPolicy, composer, columnPolicy);
            UpdaterHelpers.set(setLocals, composer, columnLocals);
            ComposeSteps.setCompositeKeyHash(columnHash, composer, setHash, composer, setHashUpdate);
            UpdaterHelpers.set(setModifier, composer, columnModifier);
            MeasurePolicyHandle headerPolicy = RowPolicyFactory.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
            int headerHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef headerLocals = composer.currentLocals();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            DelegatingModifier headerModifier = PlanningModifiers.materialize(composer, baseModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(setPolicy, composer, headerPolicy);
            UpdaterHelpers.set(setLocals, composer, headerLocals);
            ComposeSteps.setCompositeKeyHash(headerHash, composer, setHash, composer, setHashUpdate);
            UpdaterHelpers.set(setModifier, composer, headerModifier);
            String range = DialogAndTimeHelpers.formatTimeRange(rule.startHour, rule.startMinute, rule.endHour, rule.endMinute);
            TextStyleWrapper rangeStyle = ThemeAccessors.typography(composer).bodyLarge;
            long rangeColor;
            // Range colour priority: active wins, then disabled uses the secondary colour, then
            // ColorConstants.UNSPECIFIED.
            if (active) {
                composer.startReplaceGroup(-2084701449);
                composer.end(false);
                rangeColor = accent;
            } else if (!enabled) {
                composer.startReplaceGroup(-2084698788);
                rangeColor = ThemeAccessors.colorScheme(composer).onSurfaceVariant;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2084697033);
                composer.end(false);
                rangeColor = ColorConstants.UNSPECIFIED;
            }
            MaterialText.text(range, null, rangeColor, 0L, null, FontFamilyDefaults.MONOSPACE, 0L, null, 0L, 0, false, 0, 0, rangeStyle, composer, 0, 0, 130938);
            // An active rule shows the active label in the accent colour; otherwise a highlighted
            // row shows InactivePill. A row that is both active and highlighted gets only the
            // active label.
            if (active) {
                composer.startReplaceGroup(-201007069);
                UpdaterHelpers.spacer(composer, PlanningSizeModifiers.width(baseModifier, 8.0F));
                MaterialText.text(StringResourceHelpers.stringResource(R.string.planning_row_active, composer), null, accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ThemeAccessors.typography(composer).labelSmall, composer, 0, 0, 131066);
                composer.end(false);
            } else if (highlighted) {
                composer.startReplaceGroup(-200685041);
                UpdaterHelpers.spacer(composer, PlanningSizeModifiers.width(baseModifier, 8.0F));
                InactivePill(0, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-200586058);
                composer.end(false);
            }
            composer.end(true);
            // dirty & 0xe passes rule's field on, so DaySummary can skip when the rule did not
            // change.
            DaySummary(rule, composer, dirty & 0xe);
            // The disabled-on-device note appears only for a disabled rule that is not
            // highlighted.
            if (!enabled && !highlighted) {
                composer.startReplaceGroup(-1395165374);
                String disabledText = StringResourceHelpers.stringResource(R.string.planning_disabled_on_device, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(disabledText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1394920846);
                composer.end(false);
            }
            Number cutoff = rule.cutoff;
            if (cutoff == null) {
                composer.startReplaceGroup(-1394872518);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1394872517);
                String cutoffText = StringResourceHelpers.formattedStringResource(R.string.timer_preset_cutoff_detail, new Object[]{cutoff.intValue()}, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(cutoffText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            }
            Number presenceMargin = rule.presenceMargin;
            if (presenceMargin == null) {
                composer.startReplaceGroup(-1394559294);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1394559293);
                String presenceText = StringResourceHelpers.formattedStringResource(R.string.presence_row_label, new Object[]{presenceMargin.intValue()}, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(presenceText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            }
            composer.end(true);
            // Only an enabled rule gets the pause icon; dirty >> 15 & 0xe moves onToggle's field
            // (0x70000) to the first position.
            if (enabled) {
                composer.startReplaceGroup(838909328);
                EntryPointButtonHelpers.iconButton(onToggle, null, false, null, null, PlanningComposableSlots.pauseSymbol, composer, dirty >> 15 & 0xe | 0x180000, 62);
                composer.end(false);
            } else {
                composer.startReplaceGroup(839074620);
                composer.end(false);
            }
            // dirty >> 12 & 0xe moves onEdit's field (0xe000) to the first position; the icon
            // content is built from highlighted.
            EntryPointButtonHelpers.iconButton(onEdit, null, false, null, null, SharedForwarders.rememberComposableLambda(-2087355896, new EditGlyphContent(highlighted), composer), composer, dirty >> 12 & 0xe | 0x180000, 62);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlanningRowRestart(rule, highlighted, active, onClick, onEdit, onToggle, changed, 0);
        }
    }

    /**
     * Planning list: title, the week-group picker when there is an active group, the rules either
     * flat or grouped, the add button, the limit note and the paused entries. Its sixteen
     * arguments are spread over two dirty words.
     */
    public static final void PlanningSection(List rules, boolean groupsEnabled, boolean running, FirmwareFlag activeGroup, boolean limitReached,
            boolean autoSwitch, FirmwareFlag nextGroup, Function1Adapter onGroupSelect, Function1Adapter onAutoSwitchChange, Function1Adapter onRuleClick, NoArgAction onAdd,
            Function1Adapter onRuleEdit, Function1Adapter onRuleToggle, List pausedRules, Function1Adapter onResume, Function1Adapter onDeletePaused, UiComposer composer, int changed) {
        // The same boxed value is handed to every ruleRow invocation below.
        Integer rowFlags = 48;
        composer.startRestartGroup(-1759492381);
        int dirtyBase = changed | (composer.changedInstance(rules) ? 4 : 2) | (composer.changed(groupsEnabled) ? 32 : 16) | (composer.changed(running) ? 256 : 128);
        // Enums are compared through their ordinal, with -1 standing for null.
        int dirtyGroup = dirtyBase | (composer.changed(activeGroup == null ? -1 : activeGroup.ordinal()) ? 2048 : 1024);
        int dirty = dirtyGroup | (composer.changed(limitReached) ? 16384 : 8192) | (composer.changed(autoSwitch) ? 131072 : 65536)
                | (composer.changed(nextGroup == null ? -1 : nextGroup.ordinal()) ? 1048576 : 524288) | (composer.changedInstance(onGroupSelect) ? 8388608 : 4194304)
                | (composer.changedInstance(onAutoSwitchChange) ? 67108864 : 33554432) | (composer.changedInstance(onRuleClick) ? 536870912 : 268435456);
        // dirty1 holds the fields for onAdd, onRuleEdit, onRuleToggle, pausedRules, onResume and
        // onDeletePaused in that order. 0x30030 fills the onRuleEdit and onDeletePaused fields
        // with constant bits, so under the mask those two always show the lower value and are not
        // compared.
        int dirty1 = 0x30030 | (composer.changedInstance(onAdd) ? 4 : 2) | (composer.changedInstance(onRuleToggle) ? 256 : 128) | (composer.changedInstance(pausedRules) ? 2048 : 1024)
                | (composer.changedInstance(onResume) ? 16384 : 8192);
        // Sixteen arguments need more than one int at three bits each, so the fields are split
        // into dirty and dirty1. 306783378 is 0x12492492 and 74898 is 0x12492. The test passed to
        // composer.shouldExecute is false only when every field in both words holds its lower value and bit 0
        // of dirty is clear.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new SpacedColumnArrangement(8.0F, new ThrowHelpers(6)), ThemeAccessors.START, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, baseModifier);
            UiNodeCompanionHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, locals);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, hashCode);
            UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
            UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, modifier);
            String title = StringResourceHelpers.stringResource(R.string.planning_section, composer);
            MappedCompositionLocal typographyLocal = TypographyCompositionLocal.LOCAL_TYPOGRAPHY;
            TextStyleWrapper titleStyle = ((TypographyStyles) composer.consumeMapped(typographyLocal)).titleMedium;
            MappedCompositionLocal colorsLocal = MaterialColorsLocal.LOCAL_COLOR_SCHEME;
            MaterialText.text(title, null, ((SchemeColors) composer.consumeMapped(colorsLocal)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            // The shifts move each field to its place in WeekGroupComposables.picker's own parameter list. activeGroup
            // goes from 0x1c00 to 0xe (>> 9). autoSwitch goes from 0x70000 to 0x70, nextGroup from
            // 0x380000 to 0x380, onGroupSelect from 0x1c00000 to 0x1c00, and onAutoSwitchChange
            // from 0xe000000 to 0xe000 (all >> 12). Reordering PlanningSection's parameters means
            // redoing these masks.
            if (activeGroup != null) {
                composer.startReplaceGroup(-1081925399);
                int shifted = dirty >> 12;
                WeekGroupComposables.picker(activeGroup, autoSwitch, nextGroup, onGroupSelect, onAutoSwitchChange, null, composer,
                        dirty >> 9 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1081679383);
                composer.end(false);
            }
            // The empty text shows only when both rules and pausedRules are empty; paused entries
            // alone suppress it.
            if (rules.isEmpty() && pausedRules.isEmpty()) {
                composer.startReplaceGroup(-1081596427);
                String emptyText = StringResourceHelpers.stringResource(R.string.planning_empty, composer);
                TextStyleWrapper style = ((TypographyStyles) composer.consumeMapped(typographyLocal)).bodyMedium;
                MaterialText.text(emptyText, null, ((SchemeColors) composer.consumeMapped(colorsLocal)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1081313087);
                // One composable lambda draws every row; it captures activeGroup, groupsEnabled,
                // running and the three rule callbacks.
                ComposableLambdaSlot ruleRow = SharedForwarders.rememberComposableLambda(246068601, new PlanningRowItemContent(activeGroup, groupsEnabled, running, onRuleClick, onRuleEdit, onRuleToggle), composer);
                // Without an active group the rules are drawn flat, in list order, with no
                // headers.
                if (activeGroup == null) {
                    composer.startReplaceGroup(-1080762868);
                    Iterator iterator = rules.iterator();
                    while (iterator.hasNext()) {
                        ruleRow.invoke((ScheduleRule) iterator.next(), composer, rowFlags);
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1080656073);
                    // Groups are visited in the order no group, A, B. Rules are matched on
                    // weekGroup by identity, so a rule whose group is none of these three is not
                    // drawn. Groups with no rules are dropped before any header is made.
                    Iterable groups = DatabaseMigrations.listOf(new FirmwareFlag[]{null, FirmwareFlag.A, FirmwareFlag.B});
                    ArrayList grouped = new ArrayList<>(CollectionSizeHint.collectionSizeOrDefault(groups, 10));
                    for (FirmwareFlag group : (Iterable<FirmwareFlag>) groups) {
                        ArrayList groupRules = new ArrayList<>();
                        Iterator iterator = rules.iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (((ScheduleRule) candidate).weekGroup == group) {
                                groupRules.add(candidate);
                            }
                        }
                        grouped.add(new EntryPair(group, groupRules));
                    }
                    ArrayList nonEmpty = new ArrayList<>();
                    int size = grouped.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = grouped.get(index);
                        index++;
                        if (!((List) ((EntryPair) entry).f).isEmpty()) {
                            nonEmpty.add(entry);
                        }
                    }
                    int nonEmptySize = nonEmpty.size();
                    int groupIndex = 0;
                    while (groupIndex < nonEmptySize) {
                        Object entry = nonEmpty.get(groupIndex);
                        groupIndex++;
                        EntryPair pair = (EntryPair) entry;
                        FirmwareFlag group = (FirmwareFlag) pair.e;
                        Iterable groupRules = (List) pair.f;
                        String header;
                        // Header text: the all-weeks text for the null group, the active-group
                        // text wrapping the group name for activeGroup, and the bare group name
                        // otherwise.
                        if (group == null) {
                            header = ComposeSteps.stringResourceInGroup(composer, -849679493, R.string.planning_week_all, composer, false);
                        } else if (group == activeGroup) {
                            composer.startReplaceGroup(-849676718);
                            header = StringResourceHelpers.formattedStringResource(R.string.planning_week_group_active, new Object[]{WeekGroupComposables.groupName(group, composer)}, composer);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-849673507);
                            header = WeekGroupComposables.groupName(group, composer);
                            composer.end(false);
                        }
                        TextStyleWrapper headerStyle = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).labelLarge;
                        long headerColor = ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant;
                        MaterialText.text(header, PlanningModifiers.paddingSides(baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), headerColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, headerStyle, composer, 48, 0, 131064);
                        composer.startReplaceGroup(380822732);
                        for (ScheduleRule rule : (Iterable<ScheduleRule>) groupRules) {
                            ruleRow.invoke(rule, composer, rowFlags);
                        }
                        composer.end(false);
                    }
                    composer.end(false);
                }
                composer.end(false);
            }
            // The add button is disabled while limitReached is true, and the limit note appears
            // below it.
            EntryPointButtonHelpers.outlinedButton(onAdd, null, !limitReached, null, null, null, null, PlanningComposableSlots.planningAddLabel, composer, dirty1 & 0xe | 0x30000000, 506);
            if (limitReached) {
                composer.startReplaceGroup(-1078857298);
                String limitText = StringResourceHelpers.stringResource(R.string.planning_limit_reached, composer);
                TextStyleWrapper style = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).bodySmall;
                MaterialText.text(limitText, null, ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1078636919);
                composer.end(false);
            }
            if (!pausedRules.isEmpty()) {
                composer.startReplaceGroup(-1078581832);
                String pausedTitle = StringResourceHelpers.stringResource(R.string.planning_paused_section, composer);
                TextStyleWrapper style = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).titleSmall;
                MaterialText.text(pausedTitle, null, ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                // Each paused entry gets its own resume and delete actions, cached per row and
                // rebuilt when the entry changes; the resume action is also rebuilt when
                // onResume's field shows a change.
                for (DeleteDialog pausedRule : (List<DeleteDialog>) pausedRules) {
                    boolean resumeChanged = (dirty1 & 0xe000) == 16384;
                    boolean resumeKey = composer.changed(pausedRule) | resumeChanged;
                    Object resumeAction = composer.rememberedSlot();
                    Sentinel empty = EmptySlotMarker.EMPTY;
                    if (resumeKey || resumeAction == empty) {
                        resumeAction = new PausedRuleClickAction(onResume, pausedRule, 0);
                        composer.updateRememberedValue(resumeAction);
                    }
                    NoArgAction onResumeRule = (NoArgAction) resumeAction;
                    boolean deleteKey = composer.changed(pausedRule);
                    Object deleteAction = composer.rememberedSlot();
                    if (deleteKey || deleteAction == empty) {
                        deleteAction = new PausedRuleClickAction(onDeletePaused, pausedRule, 1);
                        composer.updateRememberedValue(deleteAction);
                    }
                    // PausedRuleRow is given 0 and compares all its arguments itself.
                    PausedRuleRow(pausedRule, onResumeRule, (NoArgAction) deleteAction, composer, 0);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1078196471);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlanningSectionRestart(rules, groupsEnabled, running, activeGroup, limitReached, autoSwitch, nextGroup, onGroupSelect, onAutoSwitchChange,
                    onRuleClick, onAdd, onRuleEdit, onRuleToggle, pausedRules, onResume, onDeletePaused, changed);
        }
    }

    /**
     * Cutoff target settings: title, description and up to four notes, then, for a CutoffLoaded
     * state only, a master switch. While it is on, the section lists a checkbox row per detector,
     * a removable row per manually added target, and a host field with an add button and a hint.
     */
    public static final void SensorCutoffSection(CutoffState state, ArrayList detectors, CutoffNotes notes, Function1Adapter onChange, UiComposer composer, int changed) {
        VerticalAlignmentRef verticalAlignment = ThemeAccessors.CENTER_VERTICALLY;
        composer.startRestartGroup(-1032325615);
        // Taken right after this function's own restart group is opened, so the early exit below
        // unwinds only the groups opened since then. When composer.inserting is true the depth comes from
        // composer.slotWriter and is stored negated. Otherwise it comes from composer.slotReader. The sign tells the
        // early exit which of the two to unwind.
        int groupDepth = composer.inserting ? -composer.slotWriter.parent : composer.slotReader.parent;
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(detectors) ? 32 : 16) | (composer.changed(notes) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024);
        Clearable scope;
        SensorCutoffSectionRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new SpacedColumnArrangement(4.0F, new ThrowHelpers(6)), ThemeAccessors.START, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, baseModifier);
            UiNodeCompanionHolder.COMPANION.getClass();
            Function0 factory = LayoutNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = LayoutNodeSetters.SET_MEASURE_POLICY;
            UpdaterHelpers.set(setPolicy, composer, columnPolicy);
            Function2 setLocals = LayoutNodeSetters.SET_COMPOSITION_LOCALS;
            UpdaterHelpers.set(setLocals, composer, locals);
            Function2 setHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            UpdaterHelpers.set(setHash, composer, hashCode);
            Function1 setHashUpdate = LayoutNodeSetters.DEACTIVATED_NODE_CHECK;
            UpdaterHelpers.applyNodeCheck(composer, setHashUpdate);
            Function2 setModifier = LayoutNodeSetters.SET_MODIFIER;
            UpdaterHelpers.set(setModifier, composer, modifier);
            composer.startReplaceGroup(-2061343758);
            MaterialText.text(StringResourceHelpers.stringResource(R.string.sensor_cutoff_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccessors.typography(composer).titleMedium, composer, 0, 0, 131070);
            String description = StringResourceHelpers.stringResource(R.string.sensor_cutoff_desc, composer);
            TextStyleWrapper descriptionStyle = ThemeAccessors.typography(composer).bodySmall;
            MaterialText.text(description, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
            // Three notes use the error colour (update pending, https, protect detector); the
            // password-stored note uses onSurfaceVariant.
            if (notes.updatePending) {
                composer.startReplaceGroup(-2061077903);
                String noteText = StringResourceHelpers.stringResource(R.string.sensor_cutoff_update_pending, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(noteText, null, ThemeAccessors.colorScheme(composer).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2060862329);
                composer.end(false);
            }
            if (notes.httpsNote) {
                composer.startReplaceGroup(-2060808203);
                String noteText = StringResourceHelpers.stringResource(R.string.sensor_cutoff_https_note, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(noteText, null, ThemeAccessors.colorScheme(composer).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2060596473);
                composer.end(false);
            }
            if (notes.protectDetectorNote) {
                composer.startReplaceGroup(-2060538038);
                String noteText = StringResourceHelpers.stringResource(R.string.sensor_cutoff_protect_detector_note, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(noteText, null, ThemeAccessors.colorScheme(composer).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2060315737);
                composer.end(false);
            }
            if (notes.passwordStored) {
                composer.startReplaceGroup(-2060160768);
                String noteText = StringResourceHelpers.stringResource(R.string.sensor_cutoff_password_stored_note, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(noteText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2059928857);
                composer.end(false);
            }
            // Anything other than CutoffLoaded ends the section after the wake-first hint. That
            // path never reaches the closing p(false)/p(true) calls at the bottom. So it unwinds
            // the groups itself and registers its own restart block, variant 0 of SensorCutoffSectionRestart, before
            // returning. Variant 1 is the normal path.
            if (!(state instanceof CutoffLoaded)) {
                composer.startReplaceGroup(-2059845684);
                String wakeText = StringResourceHelpers.stringResource(R.string.sensor_cutoff_wake_first, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(wakeText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                // Close every group opened since the start of this function before returning early
                if (groupDepth < 0) {
                    // Inserting case: end groups until the writer's parent is back at the stored
                    // depth, passing whether each group is a node.
                    int targetDepth = -groupDepth;
                    ComposerSlotWriter writer = composer.slotWriter;
                    while (true) {
                        int current = writer.parent;
                        if (current <= targetDepth) {
                            break;
                        }
                        composer.end(writer.isNode(current));
                    }
                } else {
                    // Reading case: first leave any insertion still open, then end groups on the
                    // reader down to the stored depth.
                    if (composer.inserting) {
                        ComposerSlotWriter writer = composer.slotWriter;
                        while (composer.inserting) {
                            composer.end(writer.isNode(writer.parent));
                        }
                    }
                    ComposerSlotReader reader = composer.slotReader;
                    while (true) {
                        int current = reader.parent;
                        if (current <= groupDepth) {
                            break;
                        }
                        composer.end(reader.isNode(current));
                    }
                }
                // The early exit closes the restart group itself and stores variant 0 with the
                // same arguments.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new SensorCutoffSectionRestart(state, detectors, notes, onChange, changed, 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            // Loaded path: an empty replace group marks it, then the target list is read from the
            // state.
            composer.startReplaceGroup(-2059419961);
            composer.end(false);
            ArrayList targets = ((CutoffLoaded) state).targets;
            Object cachedEnabled = composer.rememberedSlot();
            Sentinel empty = EmptySlotMarker.EMPTY;
            if (cachedEnabled == empty) {
                // The master switch starts on when there are targets. PlanningTaskEffect receives
                // the targets and the switch state, is rebuilt when the targets instance changes,
                // and is launched with targets as its key argument.
                cachedEnabled = StateAndIndexHelpers.mutableStateOf(!targets.isEmpty());
                composer.updateRememberedValue(cachedEnabled);
            }
            State enabled = (MutableStateAdapter) cachedEnabled;
            boolean targetsChanged = composer.changedInstance(targets);
            Object syncEffect = composer.rememberedSlot();
            if (targetsChanged || syncEffect == empty) {
                syncEffect = new PlanningTaskEffect(targets, enabled, null, 6);
                composer.updateRememberedValue(syncEffect);
            }
            DialogAndTimeHelpers.launchedEffect((TwoArgLambda) syncEffect, composer, targets);
            Object cachedManualHost = composer.rememberedSlot();
            if (cachedManualHost == empty) {
                // The manual host text starts empty and is kept across recompositions.
                cachedManualHost = StateAndIndexHelpers.mutableStateOf("");
                composer.updateRememberedValue(cachedManualHost);
            }
            MutableStateAdapter manualHost = (MutableStateAdapter) cachedManualHost;
            HorizontalArrangementRef horizontalArrangement = DefaultArrangements.START;
            MeasurePolicyHandle toggleRowPolicy = RowPolicyFactory.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
            int toggleRowHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef toggleRowLocals = composer.currentLocals();
            DelegatingModifier toggleRowModifier = PlanningModifiers.materialize(composer, baseModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(setPolicy, composer, toggleRowPolicy);
            UpdaterHelpers.set(setLocals, composer, toggleRowLocals);
            ComposeSteps.setCompositeKeyHash(toggleRowHash, composer, setHash, composer, setHashUpdate);
            UpdaterHelpers.set(setModifier, composer, toggleRowModifier);
            boolean enabledValue = (Boolean) enabled.getValue();
            // onChangeBits == 2048 means onChange changed; every cached action below that captures
            // onChange uses it as part of its key.
            int onChangeBits = dirty & 0x1c00;
            boolean onChangeChanged = onChangeBits == 2048;
            Object toggleAction = composer.rememberedSlot();
            if (onChangeChanged || toggleAction == empty) {
                toggleAction = new SwitchChangeAction(14, onChange, enabled);
                composer.updateRememberedValue(toggleAction);
            }
            SwitchComposable.materialSwitch(enabledValue, (Function1Adapter) toggleAction, null, false, null, composer, 0, 124);
            UpdaterHelpers.spacer(composer, PlanningSizeModifiers.size(baseModifier, 8.0F));
            MaterialText.text(StringResourceHelpers.stringResource(R.string.sensor_cutoff_enable, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
            composer.end(true);
            if ((Boolean) enabled.getValue()) {
                composer.startReplaceGroup(-2058229158);
                composer.startReplaceGroup(1041982416);
                int detectorCount = detectors.size();
                int detectorIndex = 0;
                while (detectorIndex < detectorCount) {
                    Object item = detectors.get(detectorIndex);
                    detectorIndex++;
                    Detector detector = (Detector) item;
                    // A detector's host and port form its CutoffTarget, and selected tests it
                    // against the loaded targets with contains.
                    CutoffTarget target = new CutoffTarget(detector.host, detector.port);
                    boolean selected = targets.contains(target);
                    // The row click action captures target, selected, onChange and targets, so a
                    // change to any of them replaces it.
                    boolean clickKey = onChangeBits == 2048 | composer.changedInstance(targets) | composer.changed(target) | composer.changed(selected);
                    Object clickAction = composer.rememberedSlot();
                    if (clickKey || clickAction == empty) {
                        clickAction = new CutoffTargetClickAction(target, selected, onChange, targets);
                        composer.updateRememberedValue(clickAction);
                    }
                    DelegatingModifier clickable = ClickableModifiers.clickable(PlanningSizeModifiers.FILL_MAX_WIDTH, false, null, (NoArgAction) clickAction, 15);
                    MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMapRef rowLocals = composer.currentLocals();
                    DelegatingModifier rowModifier = PlanningModifiers.materialize(composer, clickable);
                    UiNodeCompanionHolder.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                    UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, rowLocals);
                    UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, rowHash);
                    UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
                    UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, rowModifier);
                    // The checkbox action captures target, onChange and targets, but not selected.
                    boolean checkKey = onChangeBits == 2048 | composer.changedInstance(targets) | composer.changed(target);
                    Object checkAction = composer.rememberedSlot();
                    if (checkKey || checkAction == empty) {
                        checkAction = new CutoffTargetCheckChange(target, onChange, targets, 9);
                        composer.updateRememberedValue(checkAction);
                    }
                    EqualityAndCoroutineHelpers.checkbox(selected, (Function1Adapter) checkAction, null, false, null, composer, 0);
                    MaterialText.text(detector.name + " \u2014 " + detector.host, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).bodyMedium, composer, 0, 0, 131070);
                    composer.end(true);
                }
                composer.end(false);
                // Manual targets are those whose host and port match no detector: known pairs come
                // from detectors, and each target is kept when its pair is missing from that set.
                // Example: a target with a detector's host but a different port counts as manual.
                ArrayList knownTargets = new ArrayList<>(CollectionSizeHint.collectionSizeOrDefault(detectors, 10));
                int knownCount = detectors.size();
                int knownIndex = 0;
                while (knownIndex < knownCount) {
                    Object item = detectors.get(knownIndex);
                    knownIndex++;
                    Detector detector = (Detector) item;
                    knownTargets.add(new EntryPair(detector.host, detector.port));
                }
                Set knownSet = CollectionShortcuts.toSet(knownTargets);
                ArrayList manualTargets = new ArrayList<>();
                int targetCount = targets.size();
                int targetIndex = 0;
                while (targetIndex < targetCount) {
                    Object item = targets.get(targetIndex);
                    targetIndex++;
                    CutoffTarget target = (CutoffTarget) item;
                    if (!knownSet.contains(new EntryPair(target.host, target.port))) {
                        manualTargets.add(item);
                    }
                }
                composer.startReplaceGroup(1042017371);
                int manualCount = manualTargets.size();
                int manualIndex = 0;
                while (manualIndex < manualCount) {
                    Object item = manualTargets.get(manualIndex);
                    manualIndex++;
                    CutoffTarget target = (CutoffTarget) item;
                    MeasurePolicyHandle rowPolicy = RowPolicyFactory.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMapRef rowLocals = composer.currentLocals();
                    DelegatingModifier rowModifier = PlanningModifiers.materialize(composer, PlanningSizeModifiers.FILL_MAX_WIDTH);
                    UiNodeCompanionHolder.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                    UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, rowLocals);
                    UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, rowHash);
                    UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
                    UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, rowModifier);
                    TextStyleWrapper style = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).bodyMedium;
                    // A manual row shows only the host, not the port.
                    MaterialText.text(target.host, new LayoutWeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                            131068);
                    boolean changeKey = onChangeBits == 2048;
                    boolean removeKey = composer.changedInstance(targets) | changeKey | composer.changed(target);
                    Object removeAction = composer.rememberedSlot();
                    if (removeKey || removeAction == empty) {
                        removeAction = new SwitchedPlanningAction(onChange, targets, target, 10);
                        composer.updateRememberedValue(removeAction);
                    }
                    EntryPointButtonHelpers.iconButton((NoArgAction) removeAction, null, false, null, null, PlanningComposableSlots.cutoffHostRemoveSymbol, composer, 1572864, 62);
                    composer.end(true);
                }
                composer.end(false);
                MeasurePolicyHandle inputRowPolicy = RowPolicyFactory.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
                int inputRowHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMapRef inputRowLocals = composer.currentLocals();
                DelegatingModifier inputRowModifier = PlanningModifiers.materialize(composer, baseModifier);
                UiNodeCompanionHolder.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, inputRowPolicy);
                UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, inputRowLocals);
                UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, inputRowHash);
                UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
                UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, inputRowModifier);
                String hostText = (String) manualHost.getValue();
                LayoutWeightModifier weight = new LayoutWeightModifier(1.0F, true);
                Object valueChange = composer.rememberedSlot();
                if (valueChange == empty) {
                    valueChange = new StateValueSetter(manualHost, 11);
                    composer.updateRememberedValue(valueChange);
                }
                MixedLibAdapters.outlinedTextField(hostText, (Function1Adapter) valueChange, weight, false, null, PlanningComposableSlots.hostLabel, null, null, null, false, null, null, null, true, 0, 0,
                        null, null, composer, 1572912, 12582912, 8257464);
                boolean changeKey = onChangeBits == 2048;
                boolean addKey = composer.changedInstance(targets) | changeKey;
                Object addAction = composer.rememberedSlot();
                if (addKey || addAction == empty) {
                    // The add action captures onChange, targets and the manualHost holder. It is
                    // rebuilt when targets or onChange changes; the typed text is not a key.
                    addAction = new SwitchedPlanningAction(onChange, targets, manualHost, 11);
                    composer.updateRememberedValue(addAction);
                }
                EntryPointButtonHelpers.iconButton((NoArgAction) addAction, null, false, null, null, PlanningComposableSlots.cutoffHostAddSymbol, composer, 1572864, 62);
                composer.end(true);
                String hint = StringResourceHelpers.stringResource(R.string.sensor_cutoff_dhcp_hint, composer);
                TextStyleWrapper hintStyle = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).bodySmall;
                MaterialText.text(hint, null, ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2055479737);
                composer.end(false);
            }
            // Closes the group opened before the title, then the column node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The normal path uses variant 1, distinct from variant 0 stored by the early exit.
        restart = new SensorCutoffSectionRestart(state, detectors, notes, onChange, changed, 1);
        scope.updateBlock = restart;
    }

    /**
     * Sensor status column: a coloured status line, then last contact, battery and temperature
     * when reported, a silence button enabled only during an alarm, and two fixed info texts.
     */
    public static final void SensorStateSection(SensorState state, NoArgAction onSilence, UiComposer composer, int changed) {
        composer.startRestartGroup(531942298);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onSilence) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            StatusPalette darkPalette = StatusPalettes.DARK;
            StatusPalette palette;
            if ((Boolean) composer.consume(DarkThemeLocal.IS_DARK)) {
                palette = StatusPalettes.DARK;
            } else {
                palette = StatusPalettes.LIGHT;
            }
            long stateColor;
            String stateText;
            // Status precedence for a report: alarm, then muted, then battery error, then normal.
            // Loading and unreachable take the same palette colour as muted and battery error.
            if (EqualityAndCoroutineHelpers.areEqual(state, SensorLoading.INSTANCE)) {
                composer.startReplaceGroup(-1336091756);
                stateColor = palette.e;
                stateText = StringResourceHelpers.stringResource(R.string.state_loading, composer);
                composer.end(false);
            } else if (EqualityAndCoroutineHelpers.areEqual(state, SensorUnreachable.INSTANCE)) {
                composer.startReplaceGroup(-1335943607);
                stateColor = palette.e;
                stateText = StringResourceHelpers.stringResource(R.string.sensor_state_unreachable, composer);
                composer.end(false);
            } else {
                // A state of any other type goes to NoWhenBranchThrower.noWhenBranchMatched() and returns before the block is drawn.
                if (!(state instanceof SensorReport)) {
                    composer.startReplaceGroup(95446818);
                    composer.end(false);
                    NoWhenBranchThrower.noWhenBranchMatched();
                    return;
                }
                composer.startReplaceGroup(95458127);
                SensorReport report = (SensorReport) state;
                if (report.alarm) {
                    composer.startReplaceGroup(-1335741952);
                    stateColor = palette.l;
                    stateText = StringResourceHelpers.stringResource(R.string.sensor_state_alarm, composer);
                    composer.end(false);
                } else if (report.muted) {
                    composer.startReplaceGroup(-1335573436);
                    stateColor = palette.e;
                    stateText = StringResourceHelpers.stringResource(R.string.sensor_state_mute, composer);
                    composer.end(false);
                } else if (report.batteryError) {
                    composer.startReplaceGroup(-1335400549);
                    stateColor = palette.e;
                    stateText = StringResourceHelpers.stringResource(R.string.sensor_state_battery_error, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1335240000);
                    stateColor = palette.b;
                    stateText = StringResourceHelpers.stringResource(R.string.sensor_state_normal, composer);
                    composer.end(false);
                }
                composer.end(false);
            }
            boolean isReport = state instanceof SensorReport;
            Number temperature = null;
            // report stays null for loading and unreachable, so the last-contact, battery and
            // temperature lines are left out for them.
            SensorReport report = isReport ? (SensorReport) state : null;
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new SpacedColumnArrangement(8.0F, new ThrowHelpers(6)), ThemeAccessors.START, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, EmptyModifier.INSTANCE);
            UiNodeCompanionHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, locals);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, hashCode);
            UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
            UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, modifier);
            MaterialText.text(stateText, null, stateColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccessors.typography(composer).titleMedium, composer, 0, 0, 131066);
            Number lastContact;
            if (report != null) {
                lastContact = report.lastContact;
            } else {
                lastContact = null;
            }
            if (lastContact == null) {
                composer.startReplaceGroup(-318952510);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-318952509);
                Object[] args = new Object[1];
                // Last contact is stored in seconds
                (args[0] = DateUtils.getRelativeTimeSpanString(lastContact.longValue() * 1000L, System.currentTimeMillis(), 60000L))
                        .getClass();
                String contactText = StringResourceHelpers.formattedStringResource(R.string.sensor_last_contact, args, composer);
                TextStyleWrapper style = ThemeAccessors.typography(composer).bodySmall;
                MaterialText.text(contactText, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            }
            Number battery;
            if (report != null) {
                battery = report.battery;
            } else {
                battery = null;
            }
            if (battery == null) {
                composer.startReplaceGroup(-318681756);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-318681755);
                int batteryLevel = battery.intValue();
                long batteryColor;
                // Battery below 30 uses a palette colour, 30 or more onSurface. Example: 29 takes
                // the palette colour, 30 does not.
                if (batteryLevel < 30) {
                    composer.startReplaceGroup(1920197500);
                    composer.end(false);
                    batteryColor = palette.n;
                } else {
                    composer.startReplaceGroup(1920198874);
                    batteryColor = ThemeAccessors.colorScheme(composer).onSurface;
                    composer.end(false);
                }
                MaterialText.text(StringResourceHelpers.formattedStringResource(R.string.sensor_battery_label, new Object[]{batteryLevel}, composer), null, batteryColor, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.end(false);
            }
            if (report != null) {
                temperature = report.temperature;
            }
            if (temperature == null) {
                composer.startReplaceGroup(-318419589);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-318419588);
                // Temperature is passed as a double to the formatted string.
                MaterialText.text(StringResourceHelpers.formattedStringResource(R.string.sensor_temperature_label, new Object[]{temperature.doubleValue()}, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.end(false);
            }
            boolean alarmActive = report != null && report.alarm;
            // dirty >> 3 & 0xe moves onSilence's field to the first position for the button.
            EntryPointButtonHelpers.button(onSilence, PlanningSizeModifiers.FILL_MAX_WIDTH, alarmActive, null, null, null, null, null, PlanningComposableSlots.silenceLabel, composer, dirty >> 3 & 0xe | 0x30000030, 504);
            String thresholdInfo = StringResourceHelpers.stringResource(R.string.sensor_battery_threshold_info, composer);
            TextStyleWrapper thresholdStyle = ThemeAccessors.typography(composer).bodySmall;
            MaterialText.text(thresholdInfo, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, thresholdStyle, composer, 0, 0, 131066);
            String noRemoteTest = StringResourceHelpers.stringResource(R.string.sensor_no_remote_test, composer);
            TextStyleWrapper noRemoteStyle = ThemeAccessors.typography(composer).bodySmall;
            MaterialText.text(noRemoteTest, null, ThemeAccessors.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noRemoteStyle, composer, 0, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TwoArgRestart(state, onSilence, changed, 12);
        }
    }

    /**
     * Timer preset list. A configured preset, one with a duration or the unlimited flag, becomes a
     * LabelRow with edit and delete actions; any other preset becomes an outlined add button
     * labelled from the preset.
     */
    public static final void TimerPresetSection(List presets, Function1Adapter onAdd, Function1Adapter onEdit, Function1Adapter onDelete, UiComposer composer, int changed) {
        composer.startRestartGroup(1014506999);
        int dirty = changed | (composer.changedInstance(presets) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColumnMeasurePolicyHandle columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new SpacedColumnArrangement(8.0F, new ThrowHelpers(6)), ThemeAccessors.START, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMapRef locals = composer.currentLocals();
            DelegatingModifier modifier = PlanningModifiers.materialize(composer, EmptyModifier.INSTANCE);
            UiNodeCompanionHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdaterHelpers.set(LayoutNodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITION_LOCALS, composer, locals);
            UpdaterHelpers.set(LayoutNodeSetters.SET_COMPOSITE_KEY_HASH, composer, hashCode);
            UpdaterHelpers.applyNodeCheck(composer, LayoutNodeSetters.DEACTIVATED_NODE_CHECK);
            UpdaterHelpers.set(LayoutNodeSetters.SET_MODIFIER, composer, modifier);
            String title = StringResourceHelpers.stringResource(R.string.detail_timer_section, composer);
            TextStyleWrapper titleStyle = ((TypographyStyles) composer.consumeMapped(TypographyCompositionLocal.LOCAL_TYPOGRAPHY)).titleMedium;
            MaterialText.text(title, null, ((SchemeColors) composer.consumeMapped(MaterialColorsLocal.LOCAL_COLOR_SCHEME)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            composer.startReplaceGroup(352888806);
            for (TimerPresetItem preset : (List<TimerPresetItem>) presets) {
                boolean unlimited = preset.unlimited;
                boolean configured = preset.duration != null || unlimited;
                String label = preset.label;
                Integer cutoff = preset.cutoff;
                Sentinel empty = EmptySlotMarker.EMPTY;
                if (configured) {
                    composer.startReplaceGroup(349343080);
                    if (unlimited) {
                        composer.startReplaceGroup(349390231);
                        composer.end(false);
                        // An unlimited preset shows its bare label, a limited one wraps label and
                        // formatted duration in timer_preset_row_label; a null label becomes empty
                        // text in both cases.
                        if (label == null) {
                            label = "";
                        }
                    } else {
                        composer.startReplaceGroup(349462306);
                        if (label == null) {
                            label = "";
                        }
                        Object[] args = new Object[2];
                        args[0] = label;
                        Integer presetDuration = preset.duration;
                        // In this branch unlimited is false and configured is true, so duration is
                        // non-null and getClass() cannot throw.
                        presetDuration.getClass();
                        args[1] = formatDuration(presetDuration, composer);
                        label = StringResourceHelpers.formattedStringResource(R.string.timer_preset_row_label, args, composer);
                        composer.end(false);
                    }
                    String detail;
                    // Detail uses the same four cases as ButtonTimerSection, but tests unlimited
                    // where that section tests a missing duration.
                    if (unlimited && cutoff != null) {
                        composer.startReplaceGroup(349680515);
                        detail = StringResourceHelpers.formattedStringResource(R.string.timer_preset_unlimited_detail, new Object[]{cutoff}, composer);
                        composer.end(false);
                    } else if (unlimited) {
                        detail = ComposeSteps.stringResourceInGroup(composer, 349822929, R.string.timer_preset_no_limit_detail, composer, false);
                    } else if (cutoff != null) {
                        composer.startReplaceGroup(350109958);
                        detail = StringResourceHelpers.formattedStringResource(R.string.timer_preset_cutoff_detail, new Object[]{cutoff}, composer);
                        composer.end(false);
                    } else {
                        detail = ComposeSteps.stringResourceInGroup(composer, 350227448, R.string.timer_preset_no_cutoff, composer, false);
                    }
                    // Edit and delete actions are cached per preset and rebuilt when the preset
                    // value changes; LabelRow is given 0 and compares everything.
                    boolean editKey = composer.changed(preset);
                    Object editAction = composer.rememberedSlot();
                    if (editKey || editAction == empty) {
                        editAction = new PresetItemAction(onEdit, preset, 0);
                        composer.updateRememberedValue(editAction);
                    }
                    NoArgAction onClick = (NoArgAction) editAction;
                    boolean deleteKey = composer.changed(preset);
                    Object deleteAction = composer.rememberedSlot();
                    if (deleteKey || deleteAction == empty) {
                        deleteAction = new PresetItemAction(onDelete, preset, 1);
                        composer.updateRememberedValue(deleteAction);
                    }
                    LabelRow(label, detail, onClick, (NoArgAction) deleteAction, composer, 0);
                    composer.end(false);
                    // continue skips the add-button branch below.
                    continue;
                }
                composer.startReplaceGroup(350480842);
                boolean addKey = composer.changed(preset);
                Object addAction = composer.rememberedSlot();
                if (addKey || addAction == empty) {
                    addAction = new PresetItemAction(onAdd, preset, 2);
                    composer.updateRememberedValue(addAction);
                }
                EntryPointButtonHelpers.outlinedButton((NoArgAction) addAction, null, false, null, null, null, null, SharedForwarders.rememberComposableLambda(-2070275179, new PresetAddLabel(preset, 0), composer), composer,
                        805306368, 510);
                composer.end(false);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Clearable scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TimerPresetSectionRestart(presets, onAdd, onEdit, onDelete, changed, 4);
        }
    }

    /**
     * Turns a PlanningError into text. A conflict names the clashing rule's time range; the past,
     * limit and generic errors map to fixed strings; PlanningNoError gives null.
     */
    public static final String getErrorMessage(PlanningError error, UiComposer composer) {
        // Conflict is tested with instanceof, the other errors as singletons with areEqual.
        if (error instanceof PlanningConflict) {
            composer.startReplaceGroup(293189447);
            Object[] args = new Object[1];
            ScheduleRule conflicting = ((PlanningConflict) error).rule;
            args[0] = DialogAndTimeHelpers.formatTimeRange(conflicting.startHour, conflicting.startMinute, conflicting.endHour, conflicting.endMinute);
            String message = StringResourceHelpers.formattedStringResource(R.string.planning_conflict, args, composer);
            composer.end(false);
            return message;
        }
        if (EqualityAndCoroutineHelpers.areEqual(error, PlanningPastError.INSTANCE)) {
            return ComposeSteps.stringResourceInGroup(composer, 293197682, R.string.planning_error_past, composer, false);
        }
        if (EqualityAndCoroutineHelpers.areEqual(error, PlanningLimitError.INSTANCE)) {
            // planning_limit_reached is the same text PlanningSection shows under its add button.
            return ComposeSteps.stringResourceInGroup(composer, 293200437, R.string.planning_limit_reached, composer, false);
        }
        if (EqualityAndCoroutineHelpers.areEqual(error, PlanningGenericError.INSTANCE)) {
            return ComposeSteps.stringResourceInGroup(composer, 293203061, R.string.planning_error_generic, composer, false);
        }
        if (EqualityAndCoroutineHelpers.areEqual(error, PlanningNoError.INSTANCE)) {
            composer.startReplaceGroup(499442295);
            composer.end(false);
            return null;
        }
        // Any other error type goes to NoWhenBranchThrower.noWhenBranchMatched() and yields null.
        composer.startReplaceGroup(293188007);
        composer.end(false);
        NoWhenBranchThrower.noWhenBranchMatched();
        return null;
    }

    /**
     * Turns seconds into hours and minutes text and drops leftover seconds. Examples: 5400 gives 1
     * hour 30 minutes; 7200 gives 2 hours only; 1800 gives 30 minutes only; 45 gives the minutes
     * form with 0.
     */
    public static final String formatDuration(int seconds, UiComposer composer) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        // With zero hours the minutes form is used, even when minutes is 0.
        if (hours > 0 && minutes > 0) {
            composer.startReplaceGroup(87938713);
            String text = StringResourceHelpers.formattedStringResource(R.string.duration_hours_minutes, new Object[]{hours, minutes}, composer);
            composer.end(false);
            return text;
        }
        if (hours > 0) {
            composer.startReplaceGroup(87940974);
            String text = StringResourceHelpers.formattedStringResource(R.string.duration_hours, new Object[]{hours}, composer);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(87942864);
        String text = StringResourceHelpers.formattedStringResource(R.string.duration_minutes, new Object[]{minutes}, composer);
        composer.end(false);
        return text;
    }
}
