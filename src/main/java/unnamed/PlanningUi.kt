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

/** Runs composable content with the composer the decompiled code holds; returns what the content returns. */
@Suppress("UNCHECKED_CAST")
fun <T> ui(c: Any?, content: @Composable () -> T): T = (content as Function2<androidx.compose.runtime.Composer, Int, T>)(Composer.wrap(c).real, 0)

/** The current composer as the decompiled functions take it. */
@Composable
fun cw(): sw0 = Composer.wrap(currentComposer)

/** A state's value, written through the adapter (its Kotlin view is read-only). */
var ss1.v: Any?
    get() = value
    set(x) = setValue(x)

/** A static composable slot (x71). */
fun slot(content: @Composable () -> Unit) = tx(content, false, 0)

/** A suspend body as the decompiled code hands LaunchedEffect: aw0(scope, continuation). */
abstract class PlanningEffect : aw0 {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?, p2: Any?): Any? = suspend { run(p1 as CoroutineScope) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

private fun Any?.lam(): () -> Unit = { (this as lv0).a() }
@Suppress("UNCHECKED_CAST")
private fun Any?.slotOf(): @Composable () -> Unit = { (this as Function2<Any?, Any?, Any?>).invoke(cw(), 0) }

/** The library composables the decompiled screen calls (material3 / foundation), with the arguments it passes. */
@OptIn(ExperimentalMaterial3Api::class)
object PlanningUi {
    @JvmStatic fun text(text: String, modifier: up1?, color: Long, family: gx0?, style: q53?, defaults: Int, c: Any?) = ui(c) {
        Text(text, modifier ?: Modifier, if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()), fontFamily = family?.real,
            style = style?.real ?: LocalTextStyle.current)
    }

    @JvmStatic fun icon(icon: f31, modifier: up1?, tint: Long, c: Any?) = ui(c) { Icon(icon.real, null, modifier ?: Modifier, Color(tint.toULong())) }

    @JvmStatic fun spacer(modifier: up1, c: Any?) = ui(c) { Spacer(modifier) }

    /** 0 Button, 1 OutlinedButton, 2 IconButton, 3 TextButton. */
    @JvmStatic fun button(kind: Int, onClick: Any?, modifier: up1?, enabled: Boolean, content: Any?, c: Any?) = ui(c) {
        val m = modifier ?: Modifier
        when (kind) {
            0 -> Button(onClick.lam(), m, enabled) { content.slotOf()() }
            1 -> OutlinedButton(onClick.lam(), m, enabled) { content.slotOf()() }
            2 -> IconButton(onClick.lam(), m, enabled) { content.slotOf()() }
            else -> TextButton(onClick.lam(), m, enabled) { content.slotOf()() }
        }
    }

    @JvmStatic fun toggle(box: Boolean, checked: Boolean, onChange: Any?, enabled: Boolean, c: Any?) = ui(c) {
        val f: (Boolean) -> Unit = { (onChange as wv0).invoke(it) }
        if (box) Checkbox(checked, f, enabled = enabled) else Switch(checked, f, enabled = enabled)
    }

    @JvmStatic fun field(value: String, onChange: Any?, modifier: up1?, label: Any?, singleLine: Boolean, c: Any?) = ui(c) {
        OutlinedTextField(value, { (onChange as wv0).invoke(it) }, modifier ?: Modifier, label = label?.slotOf(), singleLine = singleLine)
    }

    @JvmStatic fun dialog(onDismiss: Any?, confirm: Any?, dismiss: Any?, title: Any?, text: Any?, c: Any?) = ui(c) {
        AlertDialog(onDismiss.lam(), confirm.slotOf(), dismissButton = dismiss?.slotOf(), title = title?.slotOf(), text = text?.slotOf())
    }

    @JvmStatic fun sheetState(c: Any?): Any = ui(c) { rememberModalBottomSheetState(skipPartiallyExpanded = true) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun sheet(onDismiss: Any?, state: Any?, content: Any?, c: Any?) = ui(c) {
        ModalBottomSheet(onDismiss.lam(), sheetState = state as SheetState) { (content as ComposeFunction3).invoke(this, cw(), 0) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun scaffold(topBar: Any?, content: Any?, c: Any?) = ui(c) {
        Scaffold(topBar = topBar.slotOf()) { (content as ComposeFunction3).invoke(it, cw(), 0) }
    }

    /** The block gets the scope and continuation under the decompiled names (e40, y20). */
    @JvmStatic fun effect(block: aw0, key: Any?, c: Any?) = ui(c) {
        LaunchedEffect(key) { val scope = e40(this); suspendCoroutineUninterceptedOrReturn<Any?> { block.i(scope, Y20(it)) } }
    }

    @JvmStatic fun collect(flow: StateFlow<*>, c: Any?) = ui(c) { ss1(flow.collectAsState()) }
}

/** Modifier under the decompiled names (pq0 = fillMaxWidth, cn = border; he1 = weight). */
class pq0(m: Modifier) : up1(m)
class cn(width: Float, brush: yv2, shape: vg2) : up1(Modifier.border(width.dp, brush.real, shape))

/** Modifier factories: c70 (materialize, padding, background), bu2 (fillMaxWidth, size, width), lg2 (clickable), ic2 (clip). */
object c70 {
    @JvmStatic fun i0(c: sw0, m: up1) = up1(c.real.materialize(m.real))
    @JvmStatic fun l0(m: up1, horizontal: Float, vertical: Float) = up1(m.real.padding(horizontal.dp, vertical.dp))
    /** padding(start, top, end, bottom); bit i of defaults leaves side i at 0. */
    @JvmStatic fun n0(m: up1, s: Float, t: Float, e: Float, b: Float, defaults: Int) = up1(m.real.padding(s.dp, t.dp, e.dp, b.dp))
    @JvmStatic fun O(m: up1, color: Long, shape: Shape) = up1(m.real.background(Color(color.toULong()), shape))
}
object bu2 {
    @JvmField val a = pq0(Modifier.fillMaxWidth())
    @JvmStatic fun h(m: up1, size: Float) = up1(m.real.size(size.dp))
    @JvmStatic fun l(m: up1, width: Float) = up1(m.real.width(width.dp))
}
object lg2 {
    @JvmField var B: f31? = null
    @JvmStatic fun j(m: up1, enabled: Boolean, label: String?, onClick: lv0, defaults: Int) = up1(m.real.clickable { onClick.a() })
}

/** Shapes: vg2 RoundedCornerShape (wg2.a its default, wg2.a(dp) one of that radius), a52 a percent corner. */
class a52(percent: Float) : CornerSize by CornerSize(percent.toInt())
class vg2(@JvmField val real: Shape) : Shape by real {
    constructor(a: a52, b: a52, c: a52, d: a52) : this(RoundedCornerShape(a, b, c, d))
}
object wg2 {
    @JvmField val a = vg2(RoundedCornerShape(0.dp))
    @JvmStatic fun a(radius: Float) = vg2(RoundedCornerShape(radius.dp))
}

/** Colours and brushes: nv (b = black / copy with alpha, g = unspecified), yv2 SolidColor, ke3.a the default fill type. */
object nv {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val g = Color.Unspecified.value.toLong()
    @JvmStatic fun b(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha).value.toLong()
}
class yv2(color: Long) { @JvmField val real = SolidColor(Color(color.toULong())) }
object ke3 { @JvmField val a = 0 }

/** ImageVector (f31), its builder (e31) and path builder (ez0; a = the nodes). */
class f31(@JvmField val real: ImageVector)
class e31(name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blend: Int, mirror: Boolean, defaults: Int) {
    @JvmField val real = ImageVector.Builder(name, w.dp, h.dp, vw, vh)
    fun b() = f31(real.build())
    companion object { @JvmStatic fun a(b: e31, nodes: List<PathNode>, fillType: Int, fill: yv2) { b.real.addPath(nodes, fill = fill.real) } }
}
class ez0(unused: Int) {
    private val p = PathBuilder()
    @JvmField val a: List<PathNode> = p.nodes
    fun i(x: Float, y: Float) { p.moveTo(x, y) }
    fun g(x: Float, y: Float) { p.lineTo(x, y) }
    fun h(x: Float, y: Float) { p.lineToRelative(x, y) }
    fun e(x: Float) { p.horizontalLineTo(x) }
    fun f(x: Float) { p.horizontalLineToRelative(x) }
    fun r(y: Float) { p.verticalLineTo(y) }
    fun s(y: Float) { p.verticalLineToRelative(y) }
    fun c(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) { p.curveTo(a, b, c, d, e, f) }
    fun d(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) { p.curveToRelative(a, b, c, d, e, f) }
    fun m(a: Float, b: Float, c: Float, d: Float) { p.reflectiveCurveTo(a, b, c, d) }
    fun n(a: Float, b: Float, c: Float, d: Float) { p.reflectiveCurveToRelative(a, b, c, d) }
    fun b() { p.close() }
}

/** Text styles and theme values: gx0 FontFamily (j03.c monospace), nb3 Typography, sv ColorScheme, dx2 a local read as those. */
class gx0(@JvmField val real: FontFamily)
object j03 { @JvmField val c = gx0(FontFamily.Monospace) }
class nb3(t: Typography) {
    @JvmField val g = q53(t.titleLarge)
    @JvmField val h = q53(t.titleMedium)
    @JvmField val i = q53(t.titleSmall)
    @JvmField val j = q53(t.bodyLarge)
    @JvmField val k = q53(t.bodyMedium)
    @JvmField val l = q53(t.bodySmall)
    @JvmField val m = q53(t.labelLarge)
    @JvmField val o = q53(t.labelSmall)
}
class sv(s: ColorScheme) {
    @JvmField val a = s.primary.value.toLong()
    @JvmField val q = s.onSurface.value.toLong()
    @JvmField val r = s.surfaceVariant.value.toLong()
    @JvmField val s = s.onSurfaceVariant.value.toLong()
    @JvmField val w = s.error.value.toLong()
}
class dx2(@JvmField val real: CompositionLocal<*>, @JvmField val wrap: (Any?) -> Any?)

/** Layout: hm a vertical alignment, ki a horizontal arrangement, ni spacedBy, eh2 / dw row / column measure policies. */
class hm(@JvmField val real: Alignment.Vertical)
class ki(@JvmField val real: Arrangement.Horizontal)
class ni(space: Float, alignment: c) : Arrangement.Vertical by Arrangement.spacedBy(space.dp)
open class eh2(@JvmField val real: MeasurePolicy)
class dw(real: MeasurePolicy) : eh2(real)

/** Status colours of the detail screen (tw2.a dark, tw2.b light): b normal, e neutral, h presence, j planning, l alarm, n low battery. */
class sw2(@JvmField val b: Long, @JvmField val e: Long, @JvmField val h: Long, @JvmField val j: Long, @JvmField val l: Long, @JvmField val n: Long)
object tw2 {
    @JvmField val a = set(0xFF81C784, 0xFFB0BEC5, 0xFFCE93D8, 0xFF64B5F6, 0xFFE57373, 0xFFFFB74D)
    @JvmField val b = set(0xFF2E7D32, 0xFF607D8B, 0xFF8E24AA, 0xFF1565C0, 0xFFC62828, 0xFFEF6C00)

    private fun set(vararg argb: Long) = sw2(argb[0].c(), argb[1].c(), argb[2].c(), argb[3].c(), argb[4].c(), argb[5].c())
    private fun Long.c() = Color(this).value.toLong()
}

/** kotlin.Pair under the decompiled name (e first, f second). */
data class p22(@JvmField val e: Any?, @JvmField val f: Any?)

/** A list builder (buildList) and its iterator. */
class qj1 : ArrayList<Any?>() {
    override fun listIterator(index: Int): MutableListIterator<Any?> = d01(super.listIterator(index))
}
class d01(real: MutableListIterator<Any?>) : MutableListIterator<Any?> by real

/** CoroutineScope and Continuation under the decompiled names. */
class e40(real: CoroutineScope) : CoroutineScope by real
class Y20(real: Continuation<Any?>) : y20<Any?>, Continuation<Any?> by real

/** Clears the per-day flag of a rule not allowed now (StateSetterFunction). */
class RuleUpdateTask(val holder: ActionHolder, val rule: ScheduleRule, k: Continuation<*>?, kind: Int) : PlanningEffect() {
    override suspend fun run(scope: CoroutineScope) = holder.resumeToday(rule)
}
