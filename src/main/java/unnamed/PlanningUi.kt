/*
 * Bridges the planning screen's untyped calls to Compose: ui runs a composable block with a
 * composer received as Any?, and PlanningUi forwards each call to a material3 or foundation
 * composable. Thin wrapper classes carry modifiers, shapes, colours, icons and text styles as
 * plain values the screen code can hold. A colour travels as a Long holding Color's packed bits
 * and is rebuilt with Color(toULong()). Callbacks and slots arrive as NoArgAction,
 * Function1Adapter or two-argument functions and become Kotlin lambdas at the call. PlanningEffect
 * and PlanningUi.effect join suspend bodies to LaunchedEffect through a scope and continuation
 * pair.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs composable content with the composer the caller holds; returns what the content returns. */
@Suppress("UNCHECKED_CAST")
fun <T> ui(c: Any?, content: @Composable () -> T): T = (content as Function2<androidx.compose.runtime.Composer, Int, T>)(Composer.wrap(c).real, 0)

/** The current composer as the screen functions take it. */
@Composable
fun cw(): UiComposer = Composer.wrap(currentComposer)

/** A state's value, written through the adapter (its Kotlin view is read-only). */
var MutableStateAdapter.v: Any?
    get() = value
    set(x) = setValue(x)

/** A static composable slot (PlanningComposableSlots). */
fun slot(content: @Composable () -> Unit) = ComposableLambdaSlot(content, false, 0)

/** A suspend body as the screen hands LaunchedEffect: TwoArgLambda(scope, continuation). */
abstract class PlanningEffect : TwoArgLambda {
    // Subclasses do their work here, in the scope that LaunchedEffect supplies.
    abstract suspend fun run(scope: CoroutineScope)

    // Starts run undispatched on continuation p2 and returns either its result or
    // COROUTINE_SUSPENDED, which is what a suspend lambda's i must return; p1 is cast to
    // CoroutineScope, which WrappedCoroutineScope satisfies.
    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?, p2: Any?): Any? = suspend { run(p1 as CoroutineScope) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

/**
 * Turns a NoArgAction received as Any? into a click lambda; the cast happens on each click, so a
 * value of the wrong type fails only then.
 */
private fun Any?.lam(): () -> Unit = { (this as NoArgAction).a() }
/**
 * Turns a two-argument function into a composable slot that calls it with the current composer and
 * 0 as changed, casting on each composition.
 */
@Suppress("UNCHECKED_CAST")
private fun Any?.slotOf(): @Composable () -> Unit = { (this as Function2<Any?, Any?, Any?>).invoke(cw(), 0) }

/** The library composables the planning screen calls (material3 / foundation), with the arguments it passes. */
@OptIn(ExperimentalMaterial3Api::class)
object PlanningUi {
    /**
     * With bit 2 of defaults set (value 4), the colour argument is ignored and Color.Unspecified
     * is used; a null style falls back to LocalTextStyle.current and a null modifier to Modifier.
     */
    @JvmStatic fun text(text: String, modifier: DelegatingModifier?, color: Long, family: FontFamilyRef?, style: TextStyleWrapper?, defaults: Int, c: Any?) = ui(c) {
        Text(text, modifier ?: Modifier, if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()), fontFamily = family?.real,
            style = style?.real ?: LocalTextStyle.current)
    }

    /**
     * The icon gets no content description, and tint is always taken from the Long, with no
     * unspecified fallback.
     */
    @JvmStatic fun icon(icon: IconVector, modifier: DelegatingModifier?, tint: Long, c: Any?) = ui(c) { Icon(icon.real, null, modifier ?: Modifier, Color(tint.toULong())) }

    @JvmStatic fun spacer(modifier: DelegatingModifier, c: Any?) = ui(c) { Spacer(modifier) }

    /** 0 Button, 1 OutlinedButton, 2 IconButton, 3 TextButton. */
    @JvmStatic fun button(kind: Int, onClick: Any?, modifier: DelegatingModifier?, enabled: Boolean, content: Any?, c: Any?) = ui(c) {
        // A null modifier becomes the empty Modifier, and any kind outside 0 to 2 gives a
        // TextButton.
        val m = modifier ?: Modifier
        when (kind) {
            0 -> Button(onClick.lam(), m, enabled) { content.slotOf()() }
            1 -> OutlinedButton(onClick.lam(), m, enabled) { content.slotOf()() }
            2 -> IconButton(onClick.lam(), m, enabled) { content.slotOf()() }
            else -> TextButton(onClick.lam(), m, enabled) { content.slotOf()() }
        }
    }

    /**
     * box chooses Checkbox over Switch; both report the new Boolean through onChange's l.
     */
    @JvmStatic fun toggle(box: Boolean, checked: Boolean, onChange: Any?, enabled: Boolean, c: Any?) = ui(c) {
        val f: (Boolean) -> Unit = { (onChange as Function1Adapter).invoke(it) }
        if (box) Checkbox(checked, f, enabled = enabled) else Switch(checked, f, enabled = enabled)
    }

    @JvmStatic fun field(value: String, onChange: Any?, modifier: DelegatingModifier?, label: Any?, singleLine: Boolean, c: Any?) = ui(c) {
        // A non-null label becomes the field's label slot, and a null label leaves the field
        // without one.
        OutlinedTextField(value, { (onChange as Function1Adapter).invoke(it) }, modifier ?: Modifier, label = label?.slotOf(), singleLine = singleLine)
    }

    @JvmStatic fun dialog(onDismiss: Any?, confirm: Any?, dismiss: Any?, title: Any?, text: Any?, c: Any?) = ui(c) {
        // Only confirm is required; dismiss, title and text are optional slots, and null means the
        // dialog shows none of that part.
        AlertDialog(onDismiss.lam(), confirm.slotOf(), dismissButton = dismiss?.slotOf(), title = title?.slotOf(), text = text?.slotOf())
    }

    /**
     * The remembered sheet state skips the partly open position, so the sheet is either hidden or
     * fully expanded.
     */
    @JvmStatic fun sheetState(c: Any?): Any = ui(c) { rememberModalBottomSheetState(skipPartiallyExpanded = true) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun sheet(onDismiss: Any?, state: Any?, content: Any?, c: Any?) = ui(c) {
        // content receives the sheet's ColumnScope as its first argument, then the current
        // composer and 0.
        ModalBottomSheet(onDismiss.lam(), sheetState = state as SheetState) { (content as ComposeFunction3).invoke(this, cw(), 0) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun scaffold(topBar: Any?, content: Any?, c: Any?) = ui(c) {
        // The padding values that Scaffold computes go to content as its first argument.
        Scaffold(topBar = topBar.slotOf()) { (content as ComposeFunction3).invoke(it, cw(), 0) }
    }

    /** The block gets the scope and continuation as WrappedCoroutineScope and TypedContinuation. */
    @JvmStatic fun effect(block: TwoArgLambda, key: Any?, c: Any?) = ui(c) {
        // Each launch wraps the LaunchedEffect scope and its continuation and passes both to
        // block.i; returning COROUTINE_SUSPENDED suspends until block resumes the continuation,
        // and a new key cancels the running block and starts it again.
        LaunchedEffect(key) { val scope = WrappedCoroutineScope(this); suspendCoroutineUninterceptedOrReturn<Any?> { block.i(scope, TypedContinuationAdapter(it)) } }
    }

    /**
     * collectAsState starts from the flow's current value and updates on each later emission; the
     * adapter lets callers read it through value.
     */
    @JvmStatic fun collect(flow: StateFlow<*>, c: Any?) = ui(c) { MutableStateAdapter(flow.collectAsState()) }
}

/** Modifier under other names (BorderModifier = border; LayoutWeightModifier = weight). */
class BorderModifier(width: Float, brush: SolidBrush, shape: RoundedShape) : DelegatingModifier(Modifier.border(width.dp, brush.real, shape))

/** Modifier factories: PlanningModifiers (materialize, padding, background), PlanningSizeModifiers (fillMaxWidth, size, width), ClickableModifiers (clickable), EntryPointButtonHelpers (clip). */
object PlanningModifiers {
    /**
     * materialize turns any composed elements in m into plain modifiers, using composer c.
     */
    @JvmStatic fun materialize(c: UiComposer, m: DelegatingModifier) = DelegatingModifier(c.real.materialize(m.real))
    /**
     * Both sides of an axis get the same padding: horizontal for start and end, vertical for top
     * and bottom.
     */
    @JvmStatic fun padding(m: DelegatingModifier, horizontal: Float, vertical: Float) = DelegatingModifier(m.real.padding(horizontal.dp, vertical.dp))
    /** padding(start, top, end, bottom); bit i of defaults leaves side i at 0. */
    @JvmStatic fun paddingSides(m: DelegatingModifier, s: Float, t: Float, e: Float, b: Float, defaults: Int) = DelegatingModifier(m.real.padding(s.dp, t.dp, e.dp, b.dp))
    /**
     * The colour is rebuilt from its packed Long and drawn clipped to shape.
     */
    @JvmStatic fun background(m: DelegatingModifier, color: Long, shape: Shape) = DelegatingModifier(m.real.background(Color(color.toULong()), shape))
}
object PlanningSizeModifiers {
    /**
     * One shared instance, created once, is reused by every caller.
     */
    @JvmField val FILL_MAX_WIDTH = DelegatingModifier(Modifier.fillMaxWidth())
    @JvmStatic fun size(m: DelegatingModifier, size: Float) = DelegatingModifier(m.real.size(size.dp))
    @JvmStatic fun width(m: DelegatingModifier, width: Float) = DelegatingModifier(m.real.width(width.dp))
}
object ClickableModifiers {
    /**
     * Starts as null; because it belongs to an object, one value is shared across the whole
     * process.
     */
    @JvmField var eventIcon: IconVector? = null
    /**
     * Each click runs the action's a().
     */
    @JvmStatic fun clickable(m: DelegatingModifier, enabled: Boolean, label: String?, onClick: NoArgAction, defaults: Int) = DelegatingModifier(m.real.clickable { onClick.a() })
}

/** Shapes: RoundedShape RoundedCornerShape (RoundedShapeFactory.DEFAULT its default, RoundedShapeFactory.ofRadius(dp) one of that radius), PercentCorner a percent corner. */
class PercentCorner(percent: Float) : CornerSize by CornerSize(percent.toInt())
/**
 * Every Shape call is delegated to real, which stays reachable for modifiers that need the Compose
 * shape itself.
 */
class RoundedShape(@JvmField val real: Shape) : Shape by real {
    /**
     * The corners are taken in RoundedCornerShape's order: top-start, top-end, bottom-end,
     * bottom-start; each PercentCorner truncates its percent to an Int, so 12.9 becomes 12.
     */
    constructor(a: PercentCorner, b: PercentCorner, c: PercentCorner, d: PercentCorner) : this(RoundedCornerShape(a, b, c, d))
}
object RoundedShapeFactory {
    /**
     * A zero radius gives square corners.
     */
    @JvmField val DEFAULT = RoundedShape(RoundedCornerShape(0.dp))
    /**
     * For example, ofRadius(8f) rounds every corner by 8 dp.
     */
    @JvmStatic fun ofRadius(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
}

/** Colours and brushes: ColorConstants (BLACK = black, copyWithAlpha = copy with alpha, UNSPECIFIED = unspecified), SolidBrush SolidColor, FillTypeDefaults.DEFAULT the default fill type. */
object ColorConstants {
    /**
     * Colour bits kept as a Long may be negative; Color(toULong()) restores the same colour
     * exactly.
     */
    @JvmField val BLACK = Color.Black.value.toLong()
    @JvmField val UNSPECIFIED = Color.Unspecified.value.toLong()
    /**
     * For example, copyWithAlpha(0.5f, BLACK) gives black at half alpha, again packed as a Long.
     */
    @JvmStatic fun copyWithAlpha(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha).value.toLong()
}
object FillTypeDefaults { @JvmField val DEFAULT = 0 }

/** ImageVector (IconVector), its builder (IconVectorBuilder) and path builder (IconVectorPath). */
class IconVector(@JvmField val real: ImageVector)
/**
 * name, the width and height in dp and the viewport size go into ImageVector.Builder.
 */
class IconVectorBuilder(name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blend: Int, mirror: Boolean, defaults: Int) {
    @JvmField val real = ImageVector.Builder(name, w.dp, h.dp, vw, vh)
    /**
     * Turns the paths added so far into an ImageVector wrapped as IconVector; an
     * ImageVector.Builder can be built only once.
     */
    fun build() = IconVector(real.build())
    /**
     * Adds one path from the given nodes, filled with the brush's SolidColor.
     */
    companion object { @JvmStatic fun addPath(b: IconVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidBrush) { b.real.addPath(nodes, fill = fill.real) } }
}
/**
 * Records path commands in a Compose PathBuilder; each method forwards exactly one command.
 */
class IconVectorPath(unused: Int) {
    private val p = PathBuilder()
    @JvmField val nodes: List<PathNode> = p.nodes
    fun moveTo(x: Float, y: Float) { p.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { p.lineTo(x, y) }
    /**
     * Relative forms move by an offset from the current point, while absolute forms go to the
     * coordinates given.
     */
    fun lineToRelative(x: Float, y: Float) { p.lineToRelative(x, y) }
    fun horizontalLineTo(x: Float) { p.horizontalLineTo(x) }
    fun horizontalLineToRelative(x: Float) { p.horizontalLineToRelative(x) }
    fun verticalLineTo(y: Float) { p.verticalLineTo(y) }
    fun verticalLineToRelative(y: Float) { p.verticalLineToRelative(y) }
    /**
     * The six floats are two control points and the end point, in the order x1, y1, x2, y2, x3,
     * y3.
     */
    fun curveTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) { p.curveTo(a, b, c, d, e, f) }
    fun curveToRelative(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) { p.curveToRelative(a, b, c, d, e, f) }
    /**
     * The first control point mirrors the previous curve's second one, so only the second control
     * point and the end point are given.
     */
    fun reflectiveCurveTo(a: Float, b: Float, c: Float, d: Float) { p.reflectiveCurveTo(a, b, c, d) }
    fun reflectiveCurveToRelative(a: Float, b: Float, c: Float, d: Float) { p.reflectiveCurveToRelative(a, b, c, d) }
    fun close() { p.close() }
}

/** Text styles and theme values: FontFamilyRef FontFamily (FontFamilyDefaults.MONOSPACE monospace), TypographyStyles Typography, SchemeColors ColorScheme, MappedCompositionLocal a local read as those. */
class FontFamilyRef(@JvmField val real: FontFamily)
object FontFamilyDefaults { @JvmField val MONOSPACE = FontFamilyRef(FontFamily.Monospace) }
/**
 * Copies eight Typography styles at construction, so later theme changes do not reach an existing
 * instance.
 */
class TypographyStyles(t: Typography) {
    @JvmField val titleLarge = TextStyleWrapper(t.titleLarge)
    @JvmField val titleMedium = TextStyleWrapper(t.titleMedium)
    @JvmField val titleSmall = TextStyleWrapper(t.titleSmall)
    @JvmField val bodyLarge = TextStyleWrapper(t.bodyLarge)
    @JvmField val bodyMedium = TextStyleWrapper(t.bodyMedium)
    @JvmField val bodySmall = TextStyleWrapper(t.bodySmall)
    @JvmField val labelLarge = TextStyleWrapper(t.labelLarge)
    @JvmField val labelSmall = TextStyleWrapper(t.labelSmall)
}
class SchemeColors(s: ColorScheme) {
    /**
     * Each colour is packed into a Long the same way as in ColorConstants.
     */
    @JvmField val primary = s.primary.value.toLong()
    @JvmField val onSurface = s.onSurface.value.toLong()
    @JvmField val surfaceVariant = s.surfaceVariant.value.toLong()
    @JvmField val onSurfaceVariant = s.onSurfaceVariant.value.toLong()
    @JvmField val error = s.error.value.toLong()
}
/**
 * wrap converts the value the local provides into the wrapper the screen code reads.
 */
class MappedCompositionLocal(@JvmField val real: CompositionLocal<*>, @JvmField val wrap: (Any?) -> Any?)

/** Layout: VerticalAlignmentRef a vertical alignment, HorizontalArrangementRef a horizontal arrangement, SpacedColumnArrangement spacedBy, MeasurePolicyHandle / ColumnMeasurePolicyHandle row / column measure policies. */
class VerticalAlignmentRef(@JvmField val real: Alignment.Vertical)
class HorizontalArrangementRef(@JvmField val real: Arrangement.Horizontal)
/**
 * Children are placed space dp apart, so 8f gives 8 dp gaps.
 */
class SpacedColumnArrangement(space: Float, alignment: ThrowHelpers) : Arrangement.Vertical by Arrangement.spacedBy(space.dp)
open class MeasurePolicyHandle(@JvmField val real: MeasurePolicy)
/**
 * Marks a column policy; it holds a MeasurePolicy just like its base.
 */
class ColumnMeasurePolicyHandle(real: MeasurePolicy) : MeasurePolicyHandle(real)

/** Status colours of the detail screen (StatusPalettes.DARK dark, StatusPalettes.LIGHT light): b normal, e neutral, h presence, j planning, l alarm, n low battery. */
class StatusPalette(@JvmField val b: Long, @JvmField val e: Long, @JvmField val h: Long, @JvmField val j: Long, @JvmField val l: Long, @JvmField val n: Long)
object StatusPalettes {
    /**
     * Six ARGB values in the order of StatusPalette's fields; set converts each one to packed
     * form.
     */
    @JvmField val DARK = set(0xFF81C784, 0xFFB0BEC5, 0xFFCE93D8, 0xFF64B5F6, 0xFFE57373, 0xFFFFB74D)
    @JvmField val LIGHT = set(0xFF2E7D32, 0xFF607D8B, 0xFF8E24AA, 0xFF1565C0, 0xFFC62828, 0xFFEF6C00)

    /**
     * Reads exactly six values: fewer throw an index error and extra ones are dropped.
     */
    private fun set(vararg argb: Long) = StatusPalette(argb[0].c(), argb[1].c(), argb[2].c(), argb[3].c(), argb[4].c(), argb[5].c())
    /**
     * Color(Long) reads the number as 0xAARRGGBB, and value.toLong then gives the packed bits used
     * everywhere else here.
     */
    private fun Long.c() = Color(this).value.toLong()
}

/** kotlin.Pair under another name (e first, f second). */
data class EntryPair(@JvmField val e: Any?, @JvmField val f: Any?)

/** A list builder (buildList) and its iterator. */
class ListBuilder : ArrayList<Any?>() {
    /**
     * Only the indexed listIterator is wrapped; the wrapper forwards every call to the list's own
     * iterator.
     */
    override fun listIterator(index: Int): MutableListIterator<Any?> = ListBuilderIterator(super.listIterator(index))
}
class ListBuilderIterator(real: MutableListIterator<Any?>) : MutableListIterator<Any?> by real

/** CoroutineScope and Continuation adapters. */
class WrappedCoroutineScope(real: CoroutineScope) : CoroutineScope by real
/**
 * Adds the TypedContinuation type to a plain continuation; resume calls go straight to real.
 */
class TypedContinuationAdapter(real: Continuation<Any?>) : TypedContinuation<Any?>, Continuation<Any?> by real

/** Clears the per-day flag of a rule not allowed now (StateSetterFunction). */
class RuleUpdateTask(val holder: ActionHolder, val rule: ScheduleRule, k: Continuation<*>?, kind: Int) : PlanningEffect() {
    /**
     * Asks the holder to resume the rule for today, then completes.
     */
    override suspend fun run(scope: CoroutineScope) = holder.resumeToday(rule)
}
