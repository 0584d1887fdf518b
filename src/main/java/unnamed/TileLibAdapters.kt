/*
 * Maps Kotlin standard library, coroutines, Room, Compose UI, Material 3 and animation APIs onto
 * plain classes, objects and extension functions that callers in this package reach by name. Most
 * entries forward directly to the library. Entries that need members outside the public API go
 * through TileInternals, for example Room's tracker fields, semantics node internals and Result
 * handling. Modifier helpers always return a UiModifier, whose then keeps chains wrapped so the
 * next helper still receives the package type. Composable wrappers take the library's full
 * parameter lists but pass only some of them, plus the composer, to ComposableCalls; defaults bit
 * masks decide which of the passed values apply.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TooltipState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RtComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Wifi

// Library types and calls under the names TileUiUtils.kt, ContentLambda.java and CoroutineUtils.kt use.

// kotlin.FunctionN, kotlin.Function and FunctionBase.
fun FunctionBase<*>.arity() = arity
/**
 * The unchecked cast lets a Function1 with any type arguments be called with Any?. An argument of
 * the wrong type fails with ClassCastException inside the target, not at this cast.
 */
operator fun Function1<*, *>.invoke(a: Any?): Any? = (this as (Any?) -> Any?)(a)
/**
 * The same applies to two-argument functions; the Function1 and Function2 values passed around
 * this package are called through these two operators.
 */
operator fun Function2<*, *, *>.invoke(a: Any?, b: Any?): Any? = (this as (Any?, Any?) -> Any?)(a, b)

// Kotlin's throw helpers (Throws: the file's name for them; it shadows the kotlin.Throws annotation in this package).
object Throws {
    // Returning Nothing lets callers use these in expression position, for example as the else
    // branch of a when.
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
object Errors { @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message) }
object NodeChecks { @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message) }

/**
 * Exposes the coroutine intrinsic that a suspend call returns when it parks; an identity
 * comparison against it tells a suspension apart from a real value.
 */
object SuspendMarker { @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
/**
 * Unit is exposed as a field, so Java can return it under one stable name.
 */
object UnitValue { @JvmField val instance = Unit }
/**
 * Delegates to TileInternals, which receives the raw result a continuation was resumed with rather
 * than a typed Result.
 */
object ResultChecks { @JvmStatic fun throwOnFailure(result: Any?) = TileInternals.throwOnFailure(result) }
/**
 * The constructor arguments are copied into public fields, so Java reads pair.first and
 * pair.second directly.
 */
class ValuePair(first: Any?, second: Any?) { @JvmField val first = first; @JvmField val second = second }
/**
 * A mutable box that a lambda writes and its caller reads afterwards; element starts as null.
 */
class ObjectRef { @JvmField var element: Any? = null }
/**
 * Same as ObjectRef for a Long; value starts at 0.
 */
class LongHolder { @JvmField var value = 0L }
/** A boxed packed two-float value (Offset) as a result. */
class ValueBox(@JvmField val value: Long) { @JvmField val packedValue = value }
/**
 * Backed by a LinkedHashSet, so buildSet keeps insertion order and drops duplicates.
 */
class MutableSetBuilder : LinkedHashSet<Any?>()
interface MappedMarker
interface MutableMapMarker
/** Kotlin's Result.Failure for an exception. */
fun FailureResult(e: Throwable): Any = TileInternals.failure(e)

object StdHelpers {
    // toSet copies the builder, so later additions to the builder do not change the returned set.
    @JvmStatic fun buildSet(b: MutableSetBuilder): Set<Any?> = b.toSet()
    @JvmStatic fun <T> listOfOne(v: T) = listOf(v)
    // Job() makes a new active job with no parent.
    @JvmStatic fun newJob(): Job = Job()
}
/**
 * Appends every part with no separator to sb and returns sb's whole content, including any text it
 * already held; a null part is appended as the text null.
 */
object StringHelpers { @JvmStatic fun buildString(sb: StringBuilder, vararg parts: Any?): String = parts.joinTo(sb, "").toString() }
/**
 * Returns null for an empty list instead of throwing.
 */
object ListHelpers { @JvmStatic fun firstOrNull(list: List<*>) = list.firstOrNull() }
object SharedHelpers {
    @JvmStatic fun addSuppressed(e: Throwable, other: Throwable) = e.addSuppressed(other)
    @JvmStatic fun firmwareIcon() = Icons.Filled.SystemUpdate
    /**
     * A null stack and an empty stack both yield null.
     */
    @JvmStatic fun popOrNull(stack: NodeVector?) = stack?.pop()
    /**
     * Throws ClassCastException if node does not implement BeyondBoundsNode.
     */
    @JvmStatic fun requireLayoutNode(node: Any) = (node as BeyondBoundsNode).layoutNode()
}
object MiscHelpers {
    /**
     * Throws IllegalArgumentException when min exceeds max; otherwise it clamps, so 15 within
     * 0..10 gives 10.
     */
    @JvmStatic fun coerceIn(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
    @JvmStatic fun intercepted(c: Continuation<*>) = (c as Continuation<Any?>).intercepted()
    /**
     * Starts block on the calling thread without dispatching. The return value is either the
     * block's result or COROUTINE_SUSPENDED; in the second case c is resumed later with the
     * result.
     */
    @JvmStatic fun invokeDirect(block: Function2<*, *, *>?, value: Any?, c: Continuation<*>): Any? =
        (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(value, c as Continuation<Any?>)
    @JvmStatic fun warningIcon() = Icons.Filled.Warning
}
object IconSet {
    @JvmStatic fun arrowUp() = Icons.Filled.KeyboardArrowUp
    @JvmField val defaultImage = Icons.Filled.Info
}
object SystemIcons { @JvmStatic fun openSystemIcon() = Icons.Filled.Settings }
object CloudIcons { @JvmStatic fun cloudIcon() = Icons.Filled.Cloud }

// Coroutines.
fun Continuation<*>.context(): CoroutineContext = context
fun Job.isActive(): Boolean = isActive
/**
 * Hands a raw result, such as one from FailureResult, to TileInternals instead of building a
 * Result here.
 */
fun Continuation<*>.resumeWith(result: Any?) = TileInternals.resumeRaw(this, result)
/** A CoroutineScope as the copies read it. */
interface ScopeHandle : CoroutineScope { fun coroutineContext(): CoroutineContext = coroutineContext }
class ScopeWithContext(override val coroutineContext: CoroutineContext) : ScopeHandle
/** ScopeCoroutine: the caller's continuation under a scope of its context. */
class ScopedResumable(@JvmField val continuation: Continuation<Any?>, override val coroutineContext: CoroutineContext) : ScopeHandle
object SharedKeys {
    /**
     * Both keys are the library's companion keys, so context[delayKey] returns the context's
     * ContinuationInterceptor and context[jobKey] returns its Job, or null when absent.
     */
    @JvmField val delayKey: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
    @JvmField val jobKey: CoroutineContext.Key<Job> = Job
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val center = Alignment.Center
}

// Room 2.7 createFlow.
fun RoomDatabase.invalidationTracker() = invalidationTracker
/** The tracker's trigger-based implementation: its view and table-id lookups and its flow. */
class TrackerView(@JvmField val tracker: Any) {
    /**
     * Each access reads the field by name through TileInternals, so nothing is cached. The casts
     * are unchecked and assume the tracker stores these map types.
     */
    val viewTables: Map<String, Set<String>> get() = TileInternals.field(tracker, "viewTables") as Map<String, Set<String>>
    val tableIds: Map<String, Int> get() = TileInternals.field(tracker, "tableIdLookup") as Map<String, Int>
}
/**
 * Wraps the tracker's implementation field, so TrackerView.tracker is that object and not the
 * InvalidationTracker itself.
 */
val androidx.room.InvalidationTracker.observer get() = TrackerView(TileInternals.field(this, "implementation"))
class ObserveTablesBlock(
    private val observer: TrackerView, private val ids: IntArray, private val names: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    // The names and ids go to tableFlow together, so they must correspond. emitAll forwards every
    // value until that flow completes or collection is cancelled.
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(TileInternals.tableFlow(observer.tracker, names, ids))
}
/**
 * A cold flow: each collect runs block again with the new collector, so every collector gets its
 * own run.
 */
class FlowFromBlock(@Suppress("UNUSED_PARAMETER") kind: Int, private val block: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = (block as suspend (FlowCollector<Any?>) -> Unit)(collector)
}
class MappedFlow(private val source: Flow<*>, private val db: RoomDatabase, private val block: Function1<*, *>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> {
    /**
     * For each upstream value, runs block on a connection from performSuspending as a read-only
     * call outside a transaction, then emits the block's result. Because emit waits, a slow query
     * holds back the next upstream value.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect { collector.emit(performSuspending(db, true, false, block as (SQLiteConnection) -> Any?)) }
}

// Semantics.
val Role.value: Int get() = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList).indexOf(this)
/**
 * Exposes the library's Indeterminate range through the companion, where callers look for it.
 */
val ProgressBarRangeInfo.Companion.indeterminate get() = ProgressBarRangeInfo.Indeterminate
/**
 * end reads endInclusive, so the range 0f..1f gives 1f.
 */
val ClosedFloatingPointRange<Float>.end get() = endInclusive
/** A SemanticsNode as the copies read it. */
class SemanticsEntry(@JvmField val real: SemanticsNode) {
    /**
     * Builds the library node through TileInternals from the outer modifier node and layout node,
     * passing the configuration unwrapped from settings.
     */
    constructor(outerNode: Modifier.Node, merging: Boolean, layoutNode: Any, settings: SemanticsSettings) :
        this(TileInternals.semanticsNode(outerNode, merging, layoutNode, settings.real))
    /**
     * settings reads the unmerged configuration through TileInternals, while collapsedSettings
     * wraps the node's public config; both create a new wrapper on every call.
     */
    val settings get() = SemanticsSettings(TileInternals.unmergedConfig(real))
    val outerNode: Modifier.Node get() = TileInternals.outerNode(real)
    val layoutNode: Any get() = TileInternals.layoutNode(real)
    fun collapsedSettings() = SemanticsSettings(real.config)
    fun isLeaf() = real.children.isEmpty()
}
class SemanticsSettings(@JvmField val real: SemanticsConfiguration) {
    /**
     * properties returns the wrapper itself, so properties.getOrNull reads the same configuration.
     */
    val properties get() = this
    val mergesDescendants get() = real.isMergingSemanticsOfDescendants
    /**
     * A missing key and a key whose stored value is null both give null; containsKey tells the two
     * cases apart.
     */
    fun getOrNull(key: SemanticsPropertyKey<*>): Any? = (real as SemanticsConfiguration).getOrElseNullable(key as SemanticsPropertyKey<Any?>) { null }
    fun containsKey(key: SemanticsPropertyKey<*>) = real.contains(key)
}

// Focus search beyond bounds: the members the copy reads of a node of a modifier chain, its layout node and
// foundation's lazy beyond-bounds node. Nothing hands the copy a real node.
interface BeyondBoundsNode { fun layoutNode(): LayoutNodeData }
interface ModifierNodeBase {
    val kindSet: Int
    val parent: ModifierNodeBase?
    val child: ModifierNodeBase?
    val isAttached: Boolean
}
interface DelegatingNodeBase : ModifierNodeBase { val delegate: ModifierNodeBase? }
interface FocusTargetElement : ModifierNodeBase, BeyondBoundsNode {
    val node: ModifierNodeBase
    fun beyondBoundsLayout(): BeyondBoundsLayoutNode?
}
interface LayoutNodeData {
    val nodeChain: NodeChainData
    fun parentNode(): LayoutNodeData?
    fun requestRemeasure()
}
interface NodeChainData { val head: ModifierNodeBase; val tail: ModifierNodeBase }
/**
 * Returns the node's own kindSet, not a combination over its children.
 */
val ModifierNodeBase.aggregateChildKindSet get() = kindSet
interface BeyondBoundsLayoutNode : BeyondBoundsNode {
    val state: BeyondBoundsState
    val intervals: IntervalList
    val isAttached: Boolean
    fun isForward(direction: Int): Boolean
    fun hasMoreContent(interval: Interval, direction: Int): Boolean
    /**
     * noopScope is one Any created when the interface loads, so it is useful only for identity
     * comparison.
     */
    companion object { @JvmField val noopScope = Any() }
}
interface BeyondBoundsState {
    fun itemCount(): Int
    fun hasVisibleItems(): Boolean
    fun firstPlacedIndex(): Int
    fun lastPlacedIndex(): Int
    fun visibleItemCount(): Int
}
/**
 * The list starts empty and is filled in place by whoever holds the IntervalList.
 */
class IntervalList { @JvmField val list = ArrayList<Interval>() }
class Interval(@JvmField val start: Int, @JvmField val end: Int)
class BeyondBoundsScopeImpl(@JvmField val layout: BeyondBoundsLayoutNode, @JvmField val ref: ObjectRef, @JvmField val direction: Int)
/**
 * A stack over a growable array. size starts at 0, so values already in the initial array are
 * overwritten rather than counted.
 */
class NodeVector(private val items: Array<ModifierNodeBase?>) {
    private var size = 0
    private var content = items
    /**
     * When the array is full it is copied to twice its size; for example, capacity 4 grows to 8 on
     * the fifth add.
     */
    fun add(node: ModifierNodeBase) { if (size == content.size) content = content.copyOf(size * 2); content[size++] = node }
    /**
     * Returns null on an empty stack instead of throwing; a popped slot keeps its reference until
     * it is overwritten.
     */
    fun pop(): ModifierNodeBase? = if (size == 0) null else content[--size]
}

// Window metrics (androidx.window's calculator, not on the class path): the window bounds through the WindowManager.
class WindowSizeInfo(@JvmField val packedSize: Long, val dpSize: DpSize)
class WindowMetricsInfo(private val bounds: Rect) { fun bounds() = bounds }
interface MetricsCalculator { fun computeMetrics(context: Context, density: Any?): WindowMetricsInfo }
object MetricsApi34 : MetricsCalculator {
    @JvmField val instance: MetricsCalculator = this
    /**
     * From API 30 (VERSION_CODES.R) onward, reads the current window bounds from the
     * WindowManager. Below that it falls back to the display metrics, which describe the display
     * rather than the window.
     */
    override fun computeMetrics(context: Context, density: Any?) = WindowMetricsInfo(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds else LegacyMetrics.bounds(context),
    )
}
object LegacyMetrics : MetricsCalculator {
    @JvmField val instance: MetricsCalculator = this
    /**
     * The bounds start at (0, 0) and span the display metrics' pixel width and height, so 1080 ×
     * 2400 gives Rect(0, 0, 1080, 2400).
     */
    fun bounds(context: Context) = context.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
    override fun computeMetrics(context: Context, density: Any?) = WindowMetricsInfo(bounds(context))
}
object MetricsCalculatorHolder {
    @JvmField val decorator = MetricsDecorator()
}
/**
 * defaultValue is always null.
 */
class MetricsDecorator { @JvmField val defaultValue: Any? = null }
/**
 * Builds a Density from the context's display density and font scale.
 */
object DensityFactory { @JvmStatic fun densityOf(context: Context): Density = Density(context) }
/**
 * Converts each pixel dimension with this density; for example, 300 px at density 2 gives 150 dp.
 */
fun Density.toDpSize(size: Size) = DpSize(size.width.toDp(), size.height.toDp())
/**
 * Converts to pixels, then puts the width's float bits in the high 32 bits and the height's in the
 * low 32 bits. The mask stops the sign extension of toLong from spreading into the high half when
 * the height's bit pattern has its top bit set.
 */
fun Density.toPxSize(size: DpSize): Long = size.toSize().let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xffffffffL) }
object RuntimeHelpers {
    /**
     * Integers become dp unchanged, so (360, 640) gives 360.dp × 640.dp.
     */
    @JvmStatic fun packDpSize(width: Int, height: Int) = DpSize(width.dp, height.dp)
    /**
     * updateThreadContext returns the old value that restoreThreadContext needs. Calls must come
     * in pairs, update first, with the same context.
     */
    @JvmField val noThreadElements: Any = TileInternals.noThreadElements()
    @JvmStatic fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = TileInternals.updateThreadContext(context, countOrElement)
    @JvmStatic fun restoreThreadContext(context: CoroutineContext, oldValue: Any?) = TileInternals.restoreThreadContext(context, oldValue)
}

// Vector icons.
class VectorIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tint: Long, @Suppress("UNUSED_PARAMETER") blendMode: Int, autoMirror: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    /**
     * Only the name, the sizes (read as dp), the viewport and autoMirror reach the library
     * builder; tint, blendMode and defaults do not.
     */
    private val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun build(): ImageVector = real.build()
    companion object {
        fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, @Suppress("UNUSED_PARAMETER") fillType: Int, fill: SolidColor) {
            // Adds the path with fill as its brush; fillType is not passed, so the builder's
            // default fill type applies.
            builder.real.addPath(nodes, fill = fill)
        }
    }
}
/**
 * Returns a new, empty PathBuilder every time.
 */
fun PathCommandBuilder(@Suppress("UNUSED_PARAMETER") defaults: Int) = PathBuilder()
fun SolidBrush(color: Color) = SolidColor(color)

// Modifiers. UiModifier: a Modifier under the name Java and the copies declare.
fun interface UiModifier : Modifier {
    // real() is the only abstract member, so a lambda returning the wrapped modifier is a
    // UiModifier; every Modifier method below works on that wrapped chain.
    fun real(): Modifier
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = real().foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = real().foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean) = real().any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = real().all(predicate)
    // Appending the bare Modifier keeps this unchanged; any other modifier is combined after this
    // one and wrapped again, so chained helpers keep receiving a UiModifier.
    override infix fun then(other: Modifier): UiModifier = of(if (other === Modifier) this else CombinedModifier(this, other))
    // A value that is already a UiModifier is returned as is, so wrappers never nest.
    companion object { @JvmStatic fun of(m: Modifier): UiModifier = m as? UiModifier ?: UiModifier { m } }
}
/**
 * Wraps the empty Modifier, so its folds see no elements and then(x) yields a chain whose outer
 * part contributes nothing.
 */
object ModifierRoot : UiModifier { override fun real() = Modifier }
object BaseModifier { @JvmField val instance: UiModifier = ModifierRoot }
/** RowScope.weight(weight, fill). */
class WeightModifier(weight: Float, fill: Boolean) : UiModifier {
    /**
     * The modifier is built through TileInternals once per instance; real() returns that same
     * modifier every time.
     */
    private val real = TileInternals.weight(weight, fill)
    override fun real() = real
}
object SizeModifiers {
    /**
     * One shared fillMaxWidth wrapper, created when the object loads.
     */
    @JvmField val fillMaxWidth = UiModifier.of(Modifier.fillMaxWidth())
    /**
     * Each float is read as dp, for example size 24f becomes 24.dp on both axes.
     */
    @JvmStatic fun size(m: Modifier, size: Float) = UiModifier.of(m.size(size.dp))
    @JvmStatic fun width(m: Modifier, width: Float) = UiModifier.of(m.width(width.dp))
    @JvmStatic fun height(m: Modifier, height: Float) = UiModifier.of(m.height(height.dp))
}
object Sizes {
    /**
     * Same conversions as SizeModifiers, but the result is wrapped through unnamed.Modifier.of.
     */
    @JvmStatic fun size(m: Modifier, size: Float) = unnamed.Modifier.of(m.size(size.dp))
    @JvmStatic fun width(m: Modifier, width: Float) = unnamed.Modifier.of(m.width(width.dp))
    @JvmStatic fun height(m: Modifier, height: Float) = unnamed.Modifier.of(m.height(height.dp))
    @JvmField val fillSize: Modifier = Modifier.fillMaxSize()
    @JvmField val fillWidth = FillModifier(Modifier.fillMaxWidth())
    @JvmStatic fun fillMaxWidth(m: Modifier) = UiModifier.of(m.fillMaxWidth())
}
object ModifierHelpers {
    /** padding(horizontal, vertical) with the mask of its defaults (bit 0: horizontal). */
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        UiModifier.of(m.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp))
    /**
     * Applies the same padding in dp to all four sides.
     */
    @JvmStatic fun paddingAll(m: Modifier, all: Float) = UiModifier.of(m.padding(all.dp))
    /**
     * color is a packed Color value in a Long; toULong() reinterprets its bits.
     */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape) = UiModifier.of(m.background(Color(color.toULong()), shape))
    /**
     * Materializes composed modifiers with the given composer through TileInternals, so they
     * resolve in the current composition.
     */
    @JvmStatic fun materialize(composer: RtComposer, m: Modifier): Modifier = TileInternals.materialize(composer, m)
    /**
     * defaults 0 keeps both values, so (12, 4) gives 12 dp horizontally and 4 dp vertically.
     */
    @JvmStatic fun padded(m: Modifier, horizontal: Float, vertical: Float) = paddingSymmetric(m, horizontal, vertical, 0)
}
object ShapeModifiers {
    @JvmField val rectangleShape = RectangleShape
    @JvmStatic fun clip(m: Modifier, shape: Shape) = UiModifier.of(m.clip(shape))
}
object ClickHelpers {
    /** clickable(enabled, onClickLabel, role, onClick) with its defaults mask (bit 0: enabled). */
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, defaults: Int) =
        UiModifier.of(m.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label) { onClick() })
}
/**
 * The unchecked cast expects a measure lambda with MeasureScope as its receiver.
 * EnterExitLayoutBlock fits, because a lambda with a receiver is a Function3 of the receiver and
 * its two parameters.
 */
object LayoutModifiers { @JvmStatic fun layout(m: Modifier, block: Function3<*, *, *, *>) = UiModifier.of(m.layout(block as androidx.compose.ui.layout.MeasureScope.(androidx.compose.ui.layout.Measurable, androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult)) }
/** Modifier elements the copies make of a block; their library counterparts are not known. */
class DefaultModifierElement : Modifier.Element
class CallbackModifierElement(@JvmField val block: Function1<*, *>) : Modifier.Element
class LayoutBlockElement(@JvmField val block: Function2<*, *, *>) : Modifier.Element
object RoundedShapes {
    /**
     * The radius is read as dp and applies to all four corners.
     */
    @JvmStatic fun rounded(radius: Float) = RoundedCornerShape(radius.dp)
    @JvmField val circle = CircleShape
}
/**
 * The width is read as dp and the colour as a packed Color Long.
 */
object BorderHelpers { @JvmStatic fun stroke(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong())) }
object FontWeights {
    @JvmField val medium = FontWeight.Medium
    /** FontFamily values ImageDrawer and SwitchedLambda pass as Text's parameter 7 (the callers' default masks show it given). */
    @JvmField val Bold = unnamed.FontWeight(androidx.compose.ui.text.font.FontFamily.Monospace)
    @JvmField val EMPHASIZED = unnamed.FontWeight(androidx.compose.ui.text.font.FontFamily.Monospace)
}
object Arrangements {
    /**
     * Delegates every Arrangement.Horizontal member to Arrangement.Start, so it arranges exactly
     * like Start while also being a HorizontalArrangement.
     */
    @JvmField val start: HorizontalArrangement = object : HorizontalArrangement, Arrangement.Horizontal by Arrangement.Start {}
    @JvmField val defaultArrangement: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
}
fun interface VerticalAlignment : Alignment.Vertical
object Alignments {
    /**
     * The single method delegates to CenterVertically, so a size of 20 in a space of 100 gives an
     * offset of 40.
     */
    @JvmField val centered = VerticalAlignment { size, space -> Alignment.CenterVertically.align(size, space) }
    @JvmField val CenterVertically = centered
    @JvmField val Center = AlignmentSpec(Alignment.Center)
    @JvmField val TopStart = AlignmentSpec(Alignment.TopStart)
    @JvmField val CenterHorizontally = Alignment.CenterHorizontally
}
/** A MeasurePolicy under the name the Java code declares. */
interface LayoutPolicy : MeasurePolicy
/**
 * Every MeasurePolicy member forwards to real; the wrapper only adds the LayoutPolicy type.
 */
class LayoutPolicyOf(real: MeasurePolicy) : LayoutPolicy, MeasurePolicy by real
object RowLayouts {
    /**
     * Passes the composer and changed mask to TileInternals, which builds the row policy for this
     * arrangement and alignment.
     */
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RtComposer, changed: Int): LayoutPolicy =
        LayoutPolicyOf(TileInternals.rowPolicy(arrangement, alignment, composer, changed))
}
object ColumnLayouts {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RtComposer, changed: Int): LayoutPolicy =
        LayoutPolicyOf(TileInternals.columnPolicy(arrangement, alignment, composer, changed))
}
/**
 * Needs no composer; the alignment and propagate flag are passed as given.
 */
object BoxLayouts { @JvmStatic fun measurePolicy(alignment: Alignment, propagate: Boolean): LayoutPolicy = LayoutPolicyOf(TileInternals.boxPolicy(alignment, propagate)) }

// Layout nodes: ComposeUiNode's constructor and setters (NodeOps, NodeSetters, UiNodes: Java, ComposeUiNode is internal to Kotlin), Updater.set.
interface NodeConstructor : Function0<Any?>
object NodeUpdater {
    /** Updater.set: applies value to the node when inserting or when it differs from the remembered one. */
    @JvmStatic fun update(setter: Function2<*, *, *>, composer: RtComposer, value: Any?) {
        // A CompositionLocalMapRef is unwrapped first, so the library object is both remembered
        // and applied.
        val v = if (value is CompositionLocalMapRef) value.real else value
        // While inserting, the setter always runs. After that it runs only when the value differs
        // by equals from the remembered one, so the same key hash on two passes applies it once.
        if (composer.inserting || composer.rememberedValue() != v) {
            // Storing the value before applying it means the next pass compares against this
            // value.
            composer.updateRememberedValue(v)
            composer.apply(v, setter as Function2<Any?, Any?, Unit>)
        }
    }
    /**
     * The argument order differs from update: composer and key hash come first, the setter last.
     */
    @JvmStatic fun updateKeyHash(composer: RtComposer, keyHash: Int, setter: Function2<*, *, *>) = update(setter, composer, keyHash)
    /** Runs block on the node at every pass. */
    @JvmStatic fun applyAttach(composer: RtComposer, block: Function2<*, *, *>) = composer.apply(Unit, block as Function2<Any?, Unit, Unit>)
    @JvmStatic fun spacer(composer: RtComposer, m: Modifier) = ComposableCalls.spacer(m, composer)
}
object Updaters {
    /**
     * Updaters repeats NodeUpdater under other names, so both routes reach one implementation.
     */
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: RtComposer, value: Any?) = NodeUpdater.update(setter, composer, value)
    @JvmStatic fun apply(composer: RtComposer, block: Function2<*, *, *>) = NodeUpdater.applyAttach(composer, block)
    @JvmStatic fun space(composer: RtComposer, m: Modifier) = ComposableCalls.spacer(m, composer)
}

// Theme: ColorScheme and Typography with the fields the code reads.
class ColorPalette(private val s: ColorScheme) {
    /**
     * Each getter reads the scheme again and returns the Color's packed bits as a Long, the form
     * that the Long colour parameters in this package take.
     */
    val errorContainer get() = s.errorContainer.raw()
    val onErrorContainer get() = s.onErrorContainer.raw()
    val surface get() = s.surface.raw()
    val onSurfaceVariant get() = s.onSurfaceVariant.raw()
    val tertiaryContainer get() = s.tertiaryContainer.raw()
    val onTertiaryContainer get() = s.onTertiaryContainer.raw()
    val outline get() = s.outline.raw()
    val outlineVariant get() = s.outlineVariant.raw()
    private fun Color.raw() = value.toLong()
}
object ColorLocals {
    /**
     * Without a provider, each read computes a new ColorPalette from the current ColorScheme local
     * through TileInternals.
     */
    @JvmField val palette: CompositionLocal<ColorPalette> = compositionLocalWithComputedDefaultOf { ColorPalette(TileInternals.colorScheme().currentValue as ColorScheme) }
}
open class TextAppearance(@JvmField val style: TextStyle) {
    companion object {
        /** TextStyle.copy as the form calls it: only the font family is set (bit 5 clear). */
        @JvmStatic fun copy(s: TextAppearance, color: Long, fontSize: Long, weight: Any?, family: FontFamily?, spacing: Long, lineHeight: Long, other: Any?,
            defaults: Int) = TextAppearance(s.style.copy(fontFamily = family))
    }
}
class TypeScale(t: Typography) {
    /**
     * captionStyle is a plain TextStyle while the other styles are wrapped, so callers use it
     * without .style.
     */
    @JvmField val captionStyle: TextStyle = t.labelMedium
    @JvmField val bodyStyle = TextAppearance(t.bodyMedium)
    @JvmField val labelStyle = TextStyleSpec(t.labelLarge)
    @JvmField val emphasisStyle = TextAppearance(t.titleMedium)
    private val small = TextAppearance(t.bodySmall)
    /**
     * Returns the same object as the bodyStyle field.
     */
    fun bodyStyle() = bodyStyle
    fun smallStyle() = small
}
object TypographyLocals {
    /**
     * Without a provider, each read wraps the current Typography local in a new TypeScale.
     */
    @JvmField val typography: CompositionLocal<TypeScale> = compositionLocalWithComputedDefaultOf { TypeScale(TileInternals.typography().currentValue as Typography) }
    /** The typography as SwitchedLambda reads it. */
    @JvmField val LOCAL_TYPOGRAPHY = compositionLocalWithComputedDefaultOf { unnamed.Typography(TileInternals.typography().currentValue as Typography) }
}
/**
 * Another name for the same CompositionLocal object, not a second local.
 */
object TypeScales { @JvmField val local = TypographyLocals.typography }

/** Composable calls the copies make with an explicit composer (through ComposableCalls). */
object TextComposable {
    /**
     * fontStyle, changed and changed1 stop here; defaults goes on to ComposableCalls together with
     * the values it masks.
     */
    @JvmStatic fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        decoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: RtComposer, changed: Int, changed1: Int, defaults: Int) =
        ComposableCalls.text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, defaults, composer)
}
object TextViews {
    /**
     * Same as TextComposable, but takes a TextAppearance and passes its inner TextStyle, or null
     * when style is null.
     */
    @JvmStatic fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        decoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextAppearance?, composer: RtComposer, changed: Int, changed1: Int, defaults: Int) =
        ComposableCalls.text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style?.style, defaults, composer)
}
object IconComposable {
    /**
     * changed stops here; the tint, defaults and composer go on.
     */
    @JvmStatic fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: RtComposer, changed: Int, defaults: Int) =
        ComposableCalls.icon(icon, description, modifier, tint, defaults, composer)
}
object IconViews {
    /**
     * Identical forwarding to IconComposable under a second name.
     */
    @JvmStatic fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: RtComposer, changed: Int, defaults: Int) =
        ComposableCalls.icon(icon, description, modifier, tint, defaults, composer)
}
object ImageViews {
    /**
     * Only the image, description and composer reach ComposableCalls; alignment, alpha, scale,
     * filter and defaults do not.
     */
    @JvmStatic fun image(image: ImageVector, description: String?, modifier: Modifier?, alignment: Any?, alpha: Float, scale: Any?, filter: Any?,
        composer: RtComposer, changed: Int, defaults: Int) = ComposableCalls.image(image, description, composer)
}
object SurfaceComposable {
    /**
     * The modifier, shape, colour and content pass on; contentColor, both elevations and defaults
     * do not.
     */
    @JvmStatic fun surface(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Function2<*, *, *>, composer: RtComposer, changed: Int, defaults: Int) = ComposableCalls.surface(modifier, shape, color, content, composer)
    /**
     * Bit 2 (value 4) of defaults forces enabled to true, and bit 8 (0x100) replaces border with
     * null. For example, defaults 0x104 gives an enabled surface with no border.
     */
    @JvmStatic fun clickableSurface(onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
        elevation: Float, border: BorderStroke?, interactionSource: Any?, content: Function2<*, *, *>, composer: RtComposer, changed: Int, defaults: Int) =
        ComposableCalls.clickableSurface(onClick, modifier, defaults and 4 != 0 || enabled, shape, color, if (defaults and 0x100 != 0) null else border, content, composer)
}
object SheetComposable {
    /**
     * Only onDismiss, the sheet state and the content reach ComposableCalls.
     */
    @JvmStatic fun sheet(onDismiss: Function0<*>, modifier: Modifier?, state: Any, maxWidth: Float, gestures: Boolean, shape: Shape?, containerColor: Long,
        contentColor: Long, elevation: Long, scrim: Any?, dragHandle: Any?, insets: Any?, content: Function3<*, *, *, *>, composer: RtComposer, changed: Int) =
        ComposableCalls.sheet(onDismiss, state, content, composer)
    /**
     * The changed and defaults masks do not reach ComposableCalls; only the composer is passed.
     */
    @JvmStatic fun rememberSheetState(changed: Int, defaults: Int, composer: RtComposer): Any = ComposableCalls.sheetState(composer)
}
object ProgressComposable {
    /**
     * Only the modifier, colour and stroke width reach ComposableCalls.
     */
    @JvmStatic fun circularProgress(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float,
        composer: RtComposer, changed: Int, defaults: Int) = ComposableCalls.progress(modifier, color, strokeWidth, composer)
}
object EffectHelpers {
    /**
     * The three formatters delegate to TileFormats unchanged.
     */
    @JvmStatic fun formatDuration(seconds: Long) = TileFormats.formatDuration(seconds)
    @JvmStatic fun formatTimeRange(h1: Int, m1: Int, h2: Int, m2: Int) = TileFormats.formatTimeRange(h1, m1, h2, m2)
    @JvmStatic fun formatMeasurement(watts: Double) = TileFormats.formatMeasurement(watts)
    /**
     * The key comes last here but first in the ComposableCalls call.
     */
    @JvmStatic fun launchedEffect(block: Function2<*, *, *>, composer: RtComposer, key: Any?) = ComposableCalls.launchedEffect(key, block, composer)
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: RtComposer) = ComposableCalls.disposableEffect(key, effect, composer)
    /**
     * The library's vector converters for IntSize, IntOffset and Float, exposed as fields.
     */
    @JvmField val intSizeConverter = IntSize.VectorConverter
    @JvmField val intOffsetConverter = IntOffset.VectorConverter
    @JvmField val floatConverter = Float.VectorConverter
}
object StateHelpers {
    /**
     * The new state is wrapped in MutableStateAdapter, so reads and writes go through that type.
     */
    @JvmStatic fun mutableValueOf(value: Any?): MutableState<Any?> = MutableStateAdapter(mutableStateOf(value))
    @JvmStatic fun rememberUpdatedValue(value: Any?, composer: RtComposer) = ComposableCalls.updatedState(value, composer)
}
object CommonHelpers {
    /**
     * Looks the string up in the composition's context resources, with args filling its format
     * placeholders in the variant below.
     */
    @JvmStatic fun stringResource(res: Int, composer: RtComposer): String = resources(composer).getString(res)
    @JvmStatic fun stringResourceWithArgs(res: Int, args: Array<out Any?>, composer: RtComposer): String = resources(composer).getString(res, *args)
    @JvmStatic fun throwOnFailure(result: Any?) = TileInternals.throwOnFailure(result)
    @JvmStatic fun localNetworkIcon() = Icons.Filled.Wifi
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    private fun resources(composer: RtComposer): Resources {
        // Reading LocalConfiguration first makes the composition depend on it, so a configuration
        // change such as a locale switch recomposes and fetches the string again.
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources
    }
}
object CoroutineUiHelpers {
    /**
     * PLANNING selects state_planned; every other mode selects state_presence.
     */
    @JvmStatic fun modeLabel(mode: TileMode, composer: RtComposer) =
        CommonHelpers.stringResource(if (mode == TileMode.PLANNING) bravarel.hestia.R.string.state_planned else bravarel.hestia.R.string.state_presence, composer)
    /**
     * Returns null when TileInternals finds no completion; otherwise wraps the one it finds.
     */
    @JvmStatic fun undispatchedCompletionFor(c: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? =
        TileInternals.undispatchedCompletion(c, context, oldValue)?.let(::UndispatchedCompletion)
}
/** StackFrameContinuation: the frame's continuation under the given context. */
class UndispatchedFrame(private val frame: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?> {
    /**
     * Resumes the wrapped frame directly; the context passed in affects only what this
     * continuation reports.
     */
    override fun resumeWith(result: Result<Any?>) = frame.resumeWith(result)
}
/**
 * Unchecked write through a star-projected state, for callers that hold MutableState<*>.
 */
fun MutableState<*>.setValue(v: Any?) { (this as MutableState<Any?>).value = v }
fun State<*>.getValue(): Any? = value
/** UndispatchedCoroutine: the completion that restores the thread context itself. */
class UndispatchedCompletion(private val real: Any) { fun clearThreadContext() = TileInternals.clearThreadContext(real) }
object CoreHelpers {
    /**
     * Structural equality, where null equals only null.
     */
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    /** Drops the frames down to the last one of className. */
    @JvmStatic fun sanitizeStackTrace(e: Throwable, className: String) {
        // Keeps the frames after the last one whose class is className, so a match at index 3 of
        // 10 leaves the last 6. With no match, indexOfLast gives -1 and the trace stays whole.
        e.stackTrace = e.stackTrace.let { it.copyOfRange(it.indexOfLast { f -> f.className == className } + 1, it.size) }
    }
    /**
     * Checks the unmerged settings only.
     */
    @JvmStatic fun isHidden(node: SemanticsEntry) = node.settings.containsKey(SemanticsProperties.HideFromAccessibility)
    /**
     * Only a capacity of -1 conflates the flow; any other capacity returns the flow unchanged.
     */
    @JvmStatic fun withBuffer(flow: Flow<*>, capacity: Int): Flow<*> = if (capacity == -1) flow.conflate() else flow
    /**
     * The unchecked cast expects a GraphicsLayerScope lambda such as VisibilityLayerBlock.
     */
    @JvmStatic fun withLayer(m: Modifier, block: Function1<*, *>) = UiModifier.of(m.graphicsLayer(block as GraphicsLayerScope.() -> Unit))
    @JvmStatic fun drawCanvas(m: Modifier, onDraw: Function1<*, *>, composer: RtComposer, changed: Int) = ComposableCalls.canvas(m, onDraw, composer)
    /**
     * The returned UiTransition wraps the library transition.
     */
    @JvmStatic fun updateTransition(target: Any?, label: String, composer: RtComposer, changed: Int, defaults: Int) =
        UiTransition(ComposableCalls.transition(target, label, composer))
    /**
     * The result is cast to DeferredAnimation without a check.
     */
    @JvmStatic fun createChildAnimation(transition: UiTransition, converter: TwoWayConverter<*, *>, label: String, composer: RtComposer, changed: Int, defaults: Int) =
        ComposableCalls.deferredAnimation(transition.real, converter as TwoWayConverter<Any?, AnimationVector>, label, composer) as Transition<Any?>.DeferredAnimation<Any?, AnimationVector>
}

// Animation: Transition, MutableTransitionState, EnterExitState, Enter/ExitTransition.
val EnterTransition.Companion.none get() = EnterTransition.None
/**
 * None transitions reached through the companions under the name none.
 */
val ExitTransition.Companion.none get() = ExitTransition.None
/** The parts of a transition's TransitionData the copy tests for. */
class SpecData(@JvmField val changeSize: Any?, @JvmField val fade: Any?, @JvmField val scale: Any?)
/**
 * Both read the transition's data through TileInternals.
 */
val EnterTransition.data get() = TileInternals.enterData(this)
val ExitTransition.data get() = TileInternals.exitData(this)
/**
 * Holds a MutableTransitionState with the initial target, for UiTransition's child constructor.
 */
class TransitionTargetHolder(initial: Any?) { @JvmField val real = MutableTransitionState(initial) }
/**
 * value() and getValue() both call read, so every call sees the current value.
 */
class StateReader(private val read: () -> Any?) { fun value() = read(); fun getValue() = read() }
class UiTransition(@JvmField val real: Transition<Any?>) {
    /**
     * Makes a child transition of parent through TileInternals, driven by state.
     */
    constructor(state: TransitionTargetHolder, parent: UiTransition, label: String) : this(TileInternals.childTransition(state.real, parent.real, label))
    /**
     * Each access creates a new reader over real, and a reader kept for later still sees later
     * states.
     */
    val currentState get() = StateReader { real.currentState }
    val targetState get() = StateReader { real.targetState }
    val label: String? get() = real.label
    /**
     * seekingActive only writes, through TileInternals; it cannot be read here.
     */
    val seekingActive = SeekingFlag(this)
    fun isSeeking() = real.isSeeking
    fun isRunning() = real.isRunning
    fun seekTo(initial: Any?, target: Any?) = TileInternals.seek(real, initial, target)
    fun updateTarget(target: Any?) = TileInternals.updateTarget(real, target)
}
class SeekingFlag(private val t: UiTransition) { fun setValue(v: Boolean) = TileInternals.setSeeking(t.real, v) }
/**
 * Converts the pivot fractions to a 2D vector and back, so TransformOrigin(0.5f, 1f) becomes the
 * vector (0.5, 1) and returns unchanged.
 */
object TransitionConverters { @JvmField val transformOrigin = TwoWayConverter<TransformOrigin, androidx.compose.animation.core.AnimationVector2D>(
    { androidx.compose.animation.core.AnimationVector2D(it.pivotFractionX, it.pivotFractionY) }, { TransformOrigin(it.v1, it.v2) }) }
object StaticLambda { @JvmField val defaultCallback: Function0<Boolean> = { true } }
object StaticPredicates { @JvmField val isTrue: Function1<Any?, Boolean> = { it == true } }
/**
 * True only when current and target are equal and both are PostExit. As EffectBlock's dispose
 * function, this disposes as soon as both states have ended.
 */
object StaticTransitions { @JvmField val defaultTransition: Function2<Any?, Any?, Boolean> = { current, target -> current == target && current == EnterExitState.PostExit } }

// Library pieces: only the shapes their callers use.
class DefaultSpecHolder(@JvmField val kind: Int, @JvmField val spec: Any?, @JvmField val factory: Any?)
class SpecLambda(@JvmField val kind: Int)
class FactoryLambda(@JvmField val kind: Int)
class IndexedConstant(@JvmField val index: Int)
class SessionFactory(@JvmField val kind: Int)
class DefaultHandle
class IndexedHandle(@JvmField val index: Int)
class MainHandle
interface Transport
/**
 * real() is the empty Modifier, so this modifier adds no elements of its own to a chain.
 */
class SessionModifier(@JvmField val transport: Transport, @JvmField val handler: TooltipState, @JvmField val headers: Boolean,
    @JvmField val keepAlive: Boolean, @JvmField val cors: Options) : UiModifier { override fun real() = Modifier }
/** A scroll-like state: runs a block exclusively at a priority and reads the value it left. */
interface ProbeSource {
    fun runExclusive(priority: androidx.compose.foundation.MutatePriority, block: Any, continuation: Continuation<Any?>): Any?
    fun read(value: Long): Long
}
object ExclusivePriority { @JvmField val Default = androidx.compose.foundation.MutatePriority.Default }
class ProbeTask(@JvmField val source: ProbeSource, @JvmField val timeoutMs: Long, @JvmField val holder: LongHolder, completion: Any?, @JvmField val kind: Int)
class ColorRole private constructor() { companion object {
    /**
     * Each token is looked up by name through TileInternals once, when the companion loads.
     */
    @JvmField val Primary: Any = TileInternals.colorToken("Primary")
    @JvmField val OnSurface: Any = TileInternals.colorToken("OnSurface")
    @JvmField val OnSurfaceVariant: Any = TileInternals.colorToken("OnSurfaceVariant")
    @JvmField val OnPrimary: Any = TileInternals.colorToken("OnPrimary")
} }
class ShapeToken private constructor() { companion object { @JvmField val CornerFull: Any = TileInternals.shapeToken("CornerFull") } }

// Autofill content types.
interface ListHolder
/**
 * Exposes the wrapped strings as a ListHolder through the items field.
 */
class CollectionWrapper(@JvmField val items: List<String>) : ListHolder

/** Instant parsing failure (message, input). */
class ParseFailure(@JvmField val message: String, @JvmField val input: String)
