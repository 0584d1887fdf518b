/*
 * Builds the lambdas that tile composables hand to Compose. Content lambdas forward their captured
 * arguments to the body composables. Restart blocks rerun a tile composable through TileUiUtils,
 * using a composer wrapped by Composer.wrap and flags derived from the saved changed mask. The
 * rest are the draw, effect, layout and measure blocks used by animated visibility. Every restart
 * block ignores its second argument, so only the composer and the captured values reach the rerun
 * call. The layout block, the transition disposer and the dispose effect all work on one shared
 * UiTransition, reading its current and target states.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

// The tile composables' content lambdas and restart blocks, and the animation glue of the copied
// AnimatedVisibility. Content lambdas are composable lambdas around the bodies in TileScreens.kt; restart
// blocks run their composable again with the flags of a restart.

private fun restart(block: (UiComposer, Int) -> Unit): (Any?, Any?) -> Any? = { c, _ -> block(Composer.wrap(c), 0) }
/**
 * Every restart block sends its captured changed mask through this before the rerun call, so the
 * flag rule lives in TileInternals.restartFlags alone.
 */
private fun flags(changed: Int) = TileInternals.restartFlags(changed)

/**
 * Uses display with !!, so a null display throws NullPointerException when the returned lambda
 * composes, not when it is built. The arguments reach TileSheetBody in a different order than they
 * arrive here; for example, online and measurement move ahead of onAction.
 */
fun TileCardContent(model: TileModel, display: TileDisplay?, onSecondAction: Function0<*>, online: DeviceStateOnline?, onAction: Function1<*, *>,
    measurement: Double?, onFirstAction: Function0<*>, onTimerSelected: Function3<*, *, *, *>, showMode: Boolean, mode: TileMode?, onModeChange: Function1<*, *>,
    onOpenDetails: Function1<*, *>): @Composable ColumnScope.() -> Unit = {
    TileSheetBody(model, display!!, online, measurement, onAction, onTimerSelected, onFirstAction, onSecondAction, showMode, mode, onModeChange, onOpenDetails)
}
/**
 * The lambda captures the model, the display and three callbacks, and hands them on as display,
 * onAction, onFirstAction, onSecondAction.
 */
fun CompactTileContent(model: TileModel, onSecondAction: Function0<*>, onFirstAction: Function0<*>, display: TileDisplay, onAction: Function1<*, *>): @Composable () -> Unit =
    { CompactTileBody(model, display, onAction, onFirstAction, onSecondAction) }
/**
 * SensorCardBody receives the model, status, textColor, batteryLevel, batteryColor and the two
 * action callbacks, in that order; each colour is a packed Color value held as a Long.
 */
fun SensorCardContent(model: TileModel, onSecondAction: Function0<*>, onClick: Function0<*>, onFirstAction: Function0<*>, status: String, textColor: Long,
    batteryLevel: Int?, batteryColor: Long, report: SensorReport?): @Composable () -> Unit =
    { SensorCardBody(model, status, textColor, batteryLevel, batteryColor, onFirstAction, onSecondAction) }
/**
 * The raw ArrayList is cast to List<TileModel> without a check, which the file-level suppression
 * permits. A list holding other values fails only when the body reads such an element.
 */
fun TileGroupBlock(tiles: ArrayList<*>, onSecondAction: Function1<*, *>, onFirstAction: Function1<*, *>, title: String, now: Long, onTileClick: Function1<*, *>): @Composable () -> Unit =
    { TileGroupBody(title, tiles as List<TileModel>, now, onTileClick, onFirstAction, onSecondAction) }
/**
 * The colours are fixed when the lambda is built, so different TileColors need a new lambda.
 */
fun ToggleButtonBlock(enabled: Boolean, active: Boolean, colors: TileColors): @Composable () -> Unit = { ToggleButtonBody(enabled, active, colors) }

/**
 * The rerun recomposes TileUiUtils.statusBanner with the kind and onClick captured at creation,
 * whatever the composable holds at that time.
 */
fun StatusBannerRestart(kind: AuthBannerKind, onClick: Function0<*>, changed: Int, id: Int) = restart { c, _ -> TileUiUtils.statusBanner(kind, onClick, c, flags(changed)) }
/**
 * Implements the same (composer, ignored) contract as restart() directly, wrapping the composer
 * itself on every invoke before calling connectionIcon.
 */
class ConnectionIconRestart(private val state: DeviceState, private val modifier: UiModifier, private val changed: Int, id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ignored: Any?) = TileUiUtils.connectionIcon(state, modifier, Composer.wrap(c), flags(changed))
}
/**
 * One block serves two banners: an id of 21 reruns the firmware-update banner, and any other id
 * reruns the unverified-password banner; for example, id 22 selects the password banner.
 */
fun IndexedRestart(changed: Int, id: Int, onClick: Function0<*>) = restart { c, _ ->
    if (id == 21) TileUiUtils.firmwareUpdateBanner(onClick, c, flags(changed)) else TileUiUtils.unverifiedPasswordBanner(onClick, c, flags(changed))
}
/**
 * textRes is a string resource id, passed unchanged to warningBanner together with the captured
 * onClick.
 */
fun WarningBannerRestart(textRes: Int, changed: Int, onClick: Function0<*>) = restart { c, _ -> TileUiUtils.warningBanner(textRes, onClick, c, flags(changed)) }
/**
 * The badge is rerun from display and the flags alone.
 */
fun KeyedRestart(changed: Int, id: Int, display: TileDisplay) = restart { c, _ -> TileUiUtils.tileIconBadge(display, c, flags(changed)) }
/**
 * The grid item is rerun with the captured model, time, showMode flag and click callback.
 */
fun GridItemRestart(model: TileModel, now: Long, showMode: Boolean, onClick: Function0<*>, changed: Int) =
    restart { c, _ -> TileUiUtils.tileGridItem(model, now, showMode, onClick, c, flags(changed)) }
/**
 * All eleven tileCard arguments are captured when the block is made. The rerun therefore passes
 * exactly these callbacks, this mode and this time value, not any newer ones.
 */
fun TileCardRestart(model: TileModel, now: Long, onAction: Function1<*, *>, onTimerSelected: Function3<*, *, *, *>, onFirstAction: Function0<*>, onSecondAction: Function0<*>,
    onDismiss: Function0<*>, showMode: Boolean, mode: TileMode?, onModeChange: Function1<*, *>, onOpenDetails: Function1<*, *>, changed: Int) = restart { c, _ ->
    TileUiUtils.tileCard(model, now, onAction, onTimerSelected, onFirstAction, onSecondAction, onDismiss, showMode, mode, onModeChange, onOpenDetails, c, flags(changed))
}
/**
 * The compact card is rerun with the captured callbacks, including onPlanningVisible, which
 * PlanningEffectBlock calls when the planned slot changes.
 */
fun CompactTileCardRestart(model: TileModel, now: Long, onAction: Function1<*, *>, onClick: Function0<*>, onPlanningVisible: Function0<*>, onFirstAction: Function0<*>,
    onSecondAction: Function0<*>, changed: Int) =
    restart { c, _ -> TileUiUtils.compactTileCard(model, now, onAction, onClick, onPlanningVisible, onFirstAction, onSecondAction, c, flags(changed)) }
/**
 * The sensor card is rerun from the model and its three callbacks.
 */
fun SensorCardRestart(model: TileModel, onClick: Function0<*>, onFirstAction: Function0<*>, onSecondAction: Function0<*>, changed: Int, id: Int) =
    restart { c, _ -> TileUiUtils.sensorTileCard(model, onClick, onFirstAction, onSecondAction, c, flags(changed)) }
/**
 * This overload of TileGroupBlock differs from the content-lambda overload above by its trailing
 * changed mask; it builds a restart block, not content.
 */
fun TileGroupBlock(title: String, tiles: ArrayList<*>, now: Long, onTileClick: Function1<*, *>, onFirstAction: Function1<*, *>, onSecondAction: Function1<*, *>, changed: Int) =
    restart { c, _ -> TileUiUtils.tileGroupCard(title, tiles, now, onTileClick, onFirstAction, onSecondAction, c, flags(changed)) }
/**
 * The toggle is rerun with its enabled and active flags and onClick; its colours are not part of
 * this block.
 */
fun ToggleButtonBlock(enabled: Boolean, active: Boolean, onClick: Function0<*>, changed: Int) =
    restart { c, _ -> TileUiUtils.toggleButton(enabled, active, onClick, c, flags(changed)) }

/** The tile's round badge (kind 0, 76 dp) or grid icon (kind 1, 44 dp): a disc in the container colour ringed in the accent colour. */
class TileIconDrawBlock(private val display: TileDisplay?, private val surface: Long, private val kind: Int) : (DrawScope) -> Unit {
    /**
     * Draws nothing when display is null. Otherwise r is half the smaller side, and the layers
     * are: a surface disc at r, a container disc at 0.9 r, then an accent ring at 0.9 r. The
     * ring's stroke is 0.08 r for kind 0 and 0.12 r for any other kind. For example, a 100 × 100
     * px area gives r 50, a 45 px inner disc, and a ring 4 px wide (kind 0) or 6 px wide.
     */
    override fun invoke(scope: DrawScope) = with(scope) {
        val d = display ?: return
        val r = size.minDimension / 2
        // surface, like the display's colours, is a packed Color value kept in a Long; toULong()
        // reinterprets the same bits for Color's constructor.
        drawCircle(Color(surface.toULong()), r)
        drawCircle(Color(d.containerColor.toULong()), r * 0.9f)
        drawCircle(Color(d.accentColor.toULong()), r * 0.9f, style = Stroke(r * if (kind == 0) 0.08f else 0.12f))
        // An active tile adds a filled accent dot of radius 0.35 r at the centre, drawn last so it
        // lies over the inner disc; at r 50 that is 17.5 px.
        if (d.active) drawCircle(Color(d.accentColor.toULong()), r * 0.35f, Offset(size.width / 2, size.height / 2))
    }
}

/** LaunchedEffect(hasSlot): when a planned slot appears or ends, records it and tells onPlanningVisible (the list refreshes the device). */
class PlanningEffectBlock(private val hasSlot: Boolean, private val onPlanningVisible: Function0<*>, private val visible: MutableState<Any?>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Writes and reports only when the stored value differs from hasSlot, so relaunching with an
     * unchanged hasSlot does not call onPlanningVisible again. If visible starts as null, the
     * first run always differs, so it reports once whether hasSlot is true or false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible.value != hasSlot) {
            visible.value = hasSlot
            onPlanningVisible()
        }
    }
}

/** The settings file's slots 3 and 4: the permission explanation's title and body (ContentLambda's cases). */
class SecondaryContentLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Creates a new ContentLambda with the same kind on every call and forwards both arguments, so
     * the result is whatever ContentLambda returns for that kind.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = ContentLambda(kind).invoke(composer, changed)
}

// AnimatedVisibility glue (library bodies).
fun AnimatedVisibilityRestart(visible: Boolean, modifier: UiModifier, enter: EnterTransition, exit: ExitTransition, label: String, content: ComposableLambdaHolder,
    changed: Int, defaults: Int) = restart { c, _ -> TileUiUtils.animatedVisibility(visible, modifier, enter, exit, label, content, c, flags(changed), defaults) }
/**
 * Reruns animatedEnterExit with the captured transition, visibility predicate, modifier,
 * transitions and content.
 */
fun EnterExitRestart(transition: UiTransition, visibility: Function1<*, *>, modifier: UiModifier, enter: EnterTransition, exit: ExitTransition, content: ComposableLambdaHolder,
    changed: Int) = restart { c, _ -> TileUiUtils.animatedEnterExit(transition, visibility, modifier, enter, exit, content, c, flags(changed)) }
/**
 * Adds the dispose function to the enter/exit rerun; it is the function that EffectBlock reads
 * through its shouldDispose state.
 */
fun EnterExitImplRestart(transition: UiTransition, visibility: Function1<*, *>, modifier: UiModifier, enter: EnterTransition, exit: ExitTransition, dispose: Function2<*, *, *>,
    content: ComposableLambdaHolder, changed: Int) =
    restart { c, _ -> TileUiUtils.animatedEnterExitImpl(transition, visibility, modifier, enter, exit, dispose, content, c, flags(changed)) }

/** Modifier.layout of the animated content: zero size while looking ahead at a hidden target. */
class EnterExitLayoutBlock(private val visibility: Function1<*, *>, private val transition: UiTransition) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    /**
     * The child is always measured with the incoming constraints and placed at the origin, even
     * when hidden; only the reported size becomes 0 × 0. Being hidden requires both a lookahead
     * pass and a visibility result for the target state that is not exactly true, so a null result
     * also counts as hidden.
     */
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val p = measurable.measure(constraints)
        val hidden = scope.isLookingAhead && visibility(transition.targetState.getValue()) != true
        return scope.layout(if (hidden) 0 else p.width, if (hidden) 0 else p.height) { p.place(0, 0) }
    }
}
/** Adds the child transition to its parent while composed. */
class TransitionDisposer(kind: Int, private val parent: UiTransition, private val child: UiTransition) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The child is added when the effect enters composition and removed in onDispose with the same
     * pair of transitions. The parent therefore counts the child only while this effect is active.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        TileInternals.addTransition(parent.real, child.real)
        return scope.onDispose { TileInternals.removeTransition(parent.real, child.real) }
    }
}
/** produceState body: disposed once both states are PostExit and the dispose block agrees. */
class EffectBlock(private val transition: UiTransition, private val shouldDispose: State<*>, completion: Any?, kind: Int) : suspend (MutableState<Any?>) -> Unit {
    /**
     * snapshotFlow recomputes whenever either state changes and emits only when the Boolean
     * changes. result becomes true only when both states are PostExit and the shouldDispose
     * function returns exactly true for (current, target). If either state leaves PostExit, &&
     * short-circuits and result becomes false without calling the function.
     */
    override suspend fun invoke(result: MutableState<Any?>) = snapshotFlow {
        transition.currentState.value() === EnterExitState.PostExit && transition.targetState.getValue() === EnterExitState.PostExit
    }.collect { result.value = it && (shouldDispose.value as Function2<*, *, *>)(transition.currentState.value(), transition.targetState.getValue()) == true }
}
/** produceState's effect: runs the producer on the state. */
class ProduceValueBlock(private val producer: Function2<*, *, *>, private val result: MutableState<Any?>, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Casts producer to a suspend function on the state and awaits it in the effect's coroutine;
     * the coroutine scope itself is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = (producer as suspend (MutableState<Any?>) -> Unit)(result)
}
class VisibilityLayerBlock(private val noSizeChange: Boolean, private val isEnabled: Function0<*>) : (GraphicsLayerScope) -> Unit {
    /**
     * The layer clips only when size changes are allowed and isEnabled returns exactly true; with
     * noSizeChange set, it never clips.
     */
    override fun invoke(scope: GraphicsLayerScope) { scope.clip = !noSizeChange && isEnabled() == true }
}
/** The animated values of the enter / exit layer (alpha, scale, transform origin). */
class GraphicsLayerBlock(@JvmField val alpha: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?, @JvmField val scale: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?, @JvmField val transition: UiTransition,
    @JvmField val enter: EnterTransition, @JvmField val exit: ExitTransition, @JvmField val origin: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?)
/**
 * Holds the deferred size and offset animations, each of which may be null, next to the
 * transitions, the enable check and the layer block; the element itself computes nothing.
 */
class EnterExitModifierElement(@JvmField val transition: UiTransition, @JvmField val size: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?, @JvmField val offset: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?,
    @JvmField val enter: EnterTransition, @JvmField val exit: ExitTransition, @JvmField val isEnabled: Function0<*>, @JvmField val layer: GraphicsLayerBlock) : Modifier.Element
class EnterExitScope
/** Lays the children out at the size of the largest. */
class EnterExitMeasurePolicy(@JvmField val scope: EnterExitScope) : MeasurePolicy {
    /**
     * Every child gets the same incoming constraints and is placed at (0, 0), so the children
     * overlap. Width and height are each the largest value among the children, taken
     * independently: children of 40 × 10 and 20 × 30 give 40 × 30, and no children give 0 × 0.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val ps = measurables.map { it.measure(constraints) }
        return layout(ps.maxOfOrNull { it.width } ?: 0, ps.maxOfOrNull { it.height } ?: 0) { ps.forEach { it.place(0, 0) } }
    }
}
