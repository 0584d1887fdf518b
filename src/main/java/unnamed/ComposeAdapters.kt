/*
 * Composable wrappers that turn the raw values non-composable callers pass into the material3,
 * foundation and runtime calls they stand for: packed colour longs, encoded text units, 1-based
 * overflow indices and default masks. ComposableCalls supplies the composer and change masks. Each
 * adapter decodes its arguments with the shared helpers at the top and calls one library function,
 * so a change in an encoding must be made here once for all callers.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Library composables as the screens' calls give them: raw colour / size values and the callers' default
// masks (bit i set: parameter i of the library function takes its default). Reached through ComposableCalls.

private fun color(raw: Long) = Color(raw.toULong())
/**
 * Bits 32 to 39 hold the unit type and the low 32 bits hold the float's bits: type 1 gives sp,
 * type 2 em, anything else Unspecified; e.g. 0x100000000L or'd with the bits of 16f gives 16.sp,
 * and 0 gives Unspecified.
 */
private fun textUnit(raw: Long) = when (raw and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(raw.toInt()).sp
    0x200000000L -> Float.fromBits(raw.toInt()).em
    else -> TextUnit.Unspecified
}
/**
 * overflow arrives 1-based: 1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis; with
 * bit 12 clear, 0 or anything above 5 throws IndexOutOfBoundsException.
 */
private val overflows = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)

/** material3 Text; defaults is the mask over its 18 parameters (color 2, fontSize 4, weight 6, spacing 8, decoration 9, lineHeight 11, overflow 12, softWrap 13, maxLines 14, minLines 15, style 17). */
@Composable
fun AdaptedText(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, decoration: TextDecoration?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, defaults: Int) {
    // A clear bit means the caller gave that argument; e.g. defaults 0x1004 marks color (bit 2)
    // and overflow (bit 12) as defaulted.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // The three text-unit arguments ignore the mask because their encoding already carries
    // Unspecified; a defaulted softWrap is true and maxLines Int.MAX_VALUE; null modifier and
    // style fall back to the empty Modifier and LocalTextStyle.
    Text(
        text, modifier ?: Modifier, color = if (given(2)) color(color) else Color.Unspecified, fontSize = textUnit(fontSize), fontWeight = fontWeight,
        letterSpacing = textUnit(letterSpacing), textDecoration = decoration, lineHeight = textUnit(lineHeight),
        overflow = if (given(12)) overflows[overflow - 1] else TextOverflow.Clip, softWrap = !given(13) || softWrap,
        maxLines = if (given(14)) maxLines else Int.MAX_VALUE, minLines = if (given(15)) minLines else 1, style = style ?: LocalTextStyle.current,
    )
}

/** material3 Icon; defaults bits: 2 modifier, 3 tint. */
@Composable
fun AdaptedIcon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, defaults: Int) =
    Icon(icon, description, modifier ?: Modifier, if (defaults and 8 != 0) LocalContentColor.current else color(tint))

/**
 * No scale or colour filter is passed, so Image uses its own defaults for both.
 */
@Composable
fun AdaptedImage(image: ImageVector, description: String?) = Image(image, description)

/**
 * content gets the composer current inside the surface, not the caller's, with mask 0.
 */
@Composable
fun AdaptedSurface(modifier: Modifier, shape: Shape, color: Long, content: Function2<*, *, *>) =
    Surface(modifier, shape, color(color)) { content(currentComposer, 0) }

/**
 * onClick arrives untyped, so it is called from a Kotlin lambda and its result discarded; a null
 * border draws none.
 */
@Composable
fun AdaptedClickableSurface(onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, border: BorderStroke?, content: Function2<*, *, *>) =
    Surface({ onClick() }, modifier, enabled, shape, color(color), border = border) { content(currentComposer, 0) }

/**
 * content must implement ComposeFunction3 or the cast throws; it receives the sheet's column scope
 * as its first argument.
 */
@Composable
fun AdaptedSheet(onDismiss: Function0<*>, state: SheetState, content: Any) =
    ModalBottomSheet({ onDismiss() }, sheetState = state) { (content as ComposeFunction3).invoke(this, currentComposer, 0) }

/**
 * true skips the partially expanded state, so the sheet opens fully.
 */
@Composable
fun AdaptedSheetState(): SheetState = rememberModalBottomSheetState(true)

/**
 * strokeWidth is a dp count, e.g. 4f becomes 4.dp.
 */
@Composable
fun AdaptedProgress(modifier: Modifier, color: Long, strokeWidth: Float) = CircularProgressIndicator(modifier, color(color), strokeWidth.dp)

/**
 * The draw scope is passed to onDraw as its argument, and onDraw's result is discarded.
 */
@Composable
fun AdaptedCanvas(modifier: Modifier, onDraw: Function1<*, *>) = Canvas(modifier) { onDraw(this as DrawScope) }

@Composable
fun AdaptedSpacer(modifier: Modifier) = Spacer(modifier)

@Composable
fun AdaptedDivider() = HorizontalDivider()

/**
 * onChange is wrapped only when present, so a null stays null and keeps the checkbox
 * non-interactive; its result is discarded for Unit.
 */
@Composable
fun AdaptedCheckbox(checked: Boolean, onChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean) =
    Checkbox(checked, onChange?.let { f -> { v: Boolean -> f(v); Unit } }, modifier ?: Modifier, enabled)

/**
 * block is called as a raw suspend function with the effect's scope and the continuation: if it
 * returns COROUTINE_SUSPENDED the effect waits until it resumes the continuation, any other value
 * completes the effect at once.
 */
@Composable
fun AdaptedLaunchedEffect(key: Any?, block: Function2<*, *, *>) =
    LaunchedEffect(key) { suspendCoroutineUninterceptedOrReturn<Any?> { c -> block(this, c) } }

/**
 * The cast fixes effect's types; a lambda of other types fails with ClassCastException when the
 * effect runs.
 */
@Composable
fun AdaptedDisposableEffect(key: Any?, effect: Function1<*, *>) =
    DisposableEffect(key) { (effect as (DisposableEffectScope) -> DisposableEffectResult)(this) }

/**
 * The State is remembered at this position and always yields the value from the latest
 * composition.
 */
@Composable
fun AdaptedUpdatedState(value: Any?): State<Any?> = rememberUpdatedState(value)

/**
 * label names the transition; a new target starts its animations toward it.
 */
@Composable
fun AdaptedTransition(target: Any?, label: String): Transition<Any?> = updateTransition(target, label)

/**
 * The deferred animation gets its target values later, through animate; converter maps values to
 * animation vectors and back.
 */
@Composable
fun AdaptedDeferredAnimation(transition: Transition<Any?>, converter: TwoWayConverter<Any?, AnimationVector>, label: String) =
    transition.createDeferredAnimation(converter, label)
