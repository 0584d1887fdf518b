/*
 * Adapts raw values into material3 and foundation calls for the device form: colours packed as
 * Long, callbacks as untyped function objects, and an explicit composer. The ui(c) wrapper runs
 * each composable body on the composer it is given. The act, act1 and content helpers cast
 * callbacks only when they are invoked. FormUi holds the form's sections, each taking plain values
 * and callbacks and drawing its controls. The node field getters and Updater forward node
 * construction and property setting unchanged, and the palette local derives its colours from the
 * current colour scheme.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import bravarel.hestia.R
import androidx.compose.runtime.Composer as RtComposer

// The library names AddDeviceContent calls (layout plumbing, theme values, material3 composables) and the form's own
// composables. The composables run through ui(c) with the composer AddDeviceContent holds; the masks it passes
// are not needed here: each adapter takes the values the calls set.

private fun color(raw: Long) = Color(raw.toULong())
private fun raw(c: Color) = c.value.toLong()
/**
 * The cast happens at click time, so a callback of the wrong type throws ClassCastException only
 * when it fires.
 */
private fun Any?.act(): () -> Unit = { (this as Function0<*>).invoke() }
private fun Any?.act1(): (Any?) -> Unit = { (this as Function1<Any?, *>).invoke(it) }
/**
 * Invokes the slot as a Function2 with the current composer and a changed mask of 0.
 */
private fun Any?.content(): @Composable () -> Unit = { (this as Function2<Any?, Any?, Any?>).invoke(cw(), 0) }

/** The Scaffold's content padding as the form's body takes it. */
class ColumnScope(real: PaddingValues) : PaddingValues by real {
    fun topPadding() = calculateTopPadding().value
}
class FillModifier(private val real: Modifier) : UiModifier { override fun real() = real }

interface HorizontalArrangement : Arrangement.Horizontal
interface ColumnMeasurePolicy : MeasurePolicy
interface RowMeasurePolicy : MeasurePolicy
/** The alignment a spaced arrangement is given (kind 6: start). */
class SpacingAnchor(kind: Int)

object UiDefaults {
    /**
     * Each alignment delegates to the library constant, so results match
     * Alignment.CenterVertically and Alignment.Start exactly.
     */
    @JvmField val centerVertically = VerticalAlignment { size, space -> Alignment.CenterVertically.align(size, space) }
    @JvmField val start = Alignment.Horizontal { size, space, dir -> Alignment.Start.align(size, space, dir) }
    /**
     * Reads the locals' current values, so these must be called during composition.
     */
    @JvmStatic fun typography(c: RtComposer) = ui(c) { TypographyLocals.typography.current }
    @JvmStatic fun palette(c: RtComposer) = ui(c) { PaletteKeys.palette.current }
}
object Scrolling {
    @JvmStatic fun rememberScroll(c: RtComposer) = ui(c) { rememberScrollState() }
    @JvmStatic fun verticalScroll(m: Modifier, state: ScrollState, enabled: Boolean): Modifier = m.verticalScroll(state, enabled)
}
/** ComposeUiNode's constructor and setters, and Updater.set. */
object NodeFields {
    /**
     * The same Function0 instance as FormNodes.constructor; the getters below return these fields
     * unchanged.
     */
    @JvmField val constructor: Function0<Any?> = FormNodes.constructor
    @JvmField val setMeasurePolicy = NodeOps.setPolicy
    @JvmField val setLocals = NodeOps.setLocals
    @JvmField val setKeyHash = NodeOps.setKeyHash
    @JvmField val setKeyHashAction = NodeOps.applyKeyHash
    @JvmField val setModifier = NodeOps.setModifier
    @JvmStatic fun getConstructor() = constructor
    @JvmStatic fun getSetMeasurePolicy() = setMeasurePolicy
    @JvmStatic fun getSetLocals() = setLocals
    @JvmStatic fun getSetKeyHash() = setKeyHash
    @JvmStatic fun getSetKeyHashAction() = setKeyHashAction
    @JvmStatic fun getSetModifier() = setModifier
}
object Updater {
    /**
     * Forwards the setter, composer and value to NodeUpdater.update without changing them.
     */
    @JvmStatic fun update(setter: Function2<*, *, *>, c: RtComposer, value: Any?) =
        NodeUpdater.update(setter, c, value)
    @JvmStatic fun updateKeyHash(c: RtComposer, block: Function2<*, *, *>) = NodeUpdater.applyAttach(c, block)
    @JvmStatic fun spacer(c: RtComposer, m: Modifier) = NodeUpdater.spacer(c, m)
}

/** The theme's colours and type as the form reads them. */
class CompositionKey(@JvmField val real: CompositionLocal<*>)
object PaletteKeys {
    /**
     * With no provider, the default is computed from the current colour scheme on each read and
     * packs primary, tertiary and error as raw Longs.
     */
    @JvmField val palette = compositionLocalWithComputedDefaultOf {
        (TileInternals.colorScheme().currentValue as ColorScheme).run { Palette(raw(primary), raw(tertiary), raw(error)) }
    }
    @JvmField val local = CompositionKey(palette)
}
object TypographyKeys { @JvmField val local = CompositionKey(TypographyLocals.typography) }
object FontFamilies { @JvmField val monospace = FontFamily.Monospace }
object LocalKeys { @JvmStatic fun focusManager() = LocalFocusManager }
object StringResources {
    @JvmStatic fun string(res: Int, c: RtComposer) = CommonHelpers.stringResource(res, c)
    @JvmStatic fun format(res: Int, args: Array<Any?>, c: RtComposer) = CommonHelpers.stringResourceWithArgs(res, args, c)
}
class KeyboardConfig(keyboardType: Int, imeAction: Int, defaults: Int) {
    /**
     * Keyboard type 3 selects Number and any other value selects Text; IME action 6 selects Next
     * and any other value Default. So (3, 6) gives a numeric keyboard with Next.
     */
    @JvmField val real = KeyboardOptions(keyboardType = if (keyboardType == 3) KeyboardType.Number else KeyboardType.Text,
        imeAction = if (imeAction == 6) ImeAction.Next else ImeAction.Default)
}
class KeyboardActionsConfig(onNext: (Any?) -> Any?, defaults: Int) {
    /**
     * Only Next is handled; it passes the KeyboardActionScope itself as the callback's argument.
     */
    @JvmField val real = KeyboardActions(onNext = { onNext(this) })
}
/** The firmware section's scroll target (scrollToFirmware). */
class AddDeviceNavigator { @JvmField val requester = BringIntoViewRequester() }

/** material3 composables with the form's calls' parameters. */
object TextFields {
    @JvmStatic fun outlined(value: String, onChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, style: TextAppearance?, label: Any?, placeholder: Any?,
        leading: Any?, supporting: Any?, isError: Boolean, transformation: Any?, keyboard: KeyboardConfig?, actions: KeyboardActionsConfig?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interaction: Any?, colors: Any?, c: RtComposer, changed: Int, changed1: Int, defaults: Int) = ui(c) {
        // Nulls fall back to the library defaults: Modifier, the current text style, and the
        // default keyboard options and actions. A null slot is left out.
        OutlinedTextField(value, onChange.act1(), modifier ?: Modifier, textStyle = style?.style ?: LocalTextStyle.current,
            label = label?.content(), placeholder = placeholder?.content(), supportingText = supporting?.content(), isError = isError,
            keyboardOptions = keyboard?.real ?: KeyboardOptions.Default, keyboardActions = actions?.real ?: KeyboardActions.Default, singleLine = singleLine)
    }
}
object IconView {
    @JvmStatic fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, c: RtComposer, changed: Int, defaults: Int) =
        ui(c) { Icon(icon, description, modifier ?: Modifier, color(tint)) }
}
object Progress {
    /**
     * Draws with the given modifier and a stroke width of stroke dp.
     */
    @JvmStatic fun spinner(m: Modifier, color: Long, stroke: Float, track: Long, cap: Int, gap: Float, c: RtComposer, changed: Int, defaults: Int) =
        ui(c) { CircularProgressIndicator(m, strokeWidth = stroke.dp) }
}
object Boxes { @JvmStatic fun box(m: Modifier, c: RtComposer, changed: Int) = ui(c) { Box(m) } }
object Buttons {
    /**
     * A zero corner radius, so the corners are square.
     */
    @JvmField val roundedShape: Shape = RoundedCornerShape(0.dp)
    @JvmStatic fun button(onClick: () -> Any?, m: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
        content: Any?, c: RtComposer, changed: Int, defaults: Int) = ui(c) { Button(onClick.act(), m, enabled) { content.content()() } }
}
object RefreshBox {
    @JvmStatic fun show(refreshing: Boolean, onRefresh: () -> Any?, m: Modifier, state: Any?, alignment: Any?, indicator: Any?, content: Any?, c: RtComposer,
        changed: Int) = ui(c) { PullToRefreshBox(refreshing, onRefresh.act(), m) { (content as ComposeFunction3).invoke(this, cw(), 0) } }
}

/** The form's own composables. */
object FormUi {
    /**
     * Wraps the library policy so the object also has the ColumnMeasurePolicy marker type while
     * measuring the same way.
     */
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RtComposer, changed: Int): ColumnMeasurePolicy =
        object : ColumnMeasurePolicy, MeasurePolicy by TileInternals.columnPolicy(arrangement, alignment, c, changed) {}
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: RtComposer, changed: Int): RowMeasurePolicy =
        object : RowMeasurePolicy, MeasurePolicy by TileInternals.rowPolicy(arrangement, alignment, c, changed) {}
    /**
     * The Float arguments in these overloads are taken as dp.
     */
    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)
    @JvmStatic fun padding(m: Modifier, values: PaddingValues): Modifier = m.padding(values)
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = m.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(color(color), shape)
    /**
     * Ties the navigator's requester to this modifier, so bringIntoView scrolls to the element
     * that carries it.
     */
    @JvmStatic fun attach(m: Modifier, nav: AddDeviceNavigator): Modifier = m.bringIntoViewRequester(nav.requester)
    /**
     * Only SMOKE_DETECTOR gets its own label; null and every other type show the plug label.
     */
    @JvmStatic fun typeLabel(type: DeviceType?) = if (type == DeviceType.SMOKE_DETECTOR) R.string.device_type_smoke_detector else R.string.device_type_plug

    /**
     * The label takes all the width that is left, which pushes the switch to the end of the row.
     */
    @Composable private fun Switched(label: Int, checked: Boolean, enabled: Boolean, onChange: (Any?) -> Any?) =
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(label), Modifier.weight(1f))
            Switch(checked, onChange.act1(), enabled = enabled)
        }

    /** The device's address: tapping a part (scheme, host, port, path) opens its dialog. */
    @JvmStatic fun connectionFields(scheme: String?, host: String, port: String?, path: String?, onScheme: () -> Any?, onHost: () -> Any?, onPort: () -> Any?,
        onPath: () -> Any?, c: RtComposer) = ui(c) {
        Text(stringResource(R.string.add_device_host_label), style = MaterialTheme.typography.labelMedium)
        Row {
            Text(scheme?.let { "$it://" } ?: "", Modifier.clickable(onClick = onScheme.act()))
            Text(host, Modifier.clickable(onClick = onHost.act()))
            Text(port?.let { ":$it" } ?: "", Modifier.clickable(onClick = onPort.act()))
            Text(path ?: "", Modifier.clickable(onClick = onPath.act()))
        }
    }

    @JvmStatic fun certificateSection(hasCertificate: Boolean, issue: ConnectionIssue?, trusted: Boolean, onTrust: () -> Any?, c: RtComposer) = ui(c) {
        // CERT_CHANGED shows the changed-certificate text; any other non-null issue shows the
        // HTTPS-required text.
        if (issue != null) Text(stringResource(if (issue == ConnectionIssue.CERT_CHANGED) R.string.error_cert_changed else R.string.error_https_required))
        // The trust button appears only while a certificate is pending and not yet trusted.
        if (hasCertificate && !trusted) OutlinedButton(onTrust.act()) { Text(stringResource(R.string.add_device_trust_certificate)) }
    }

    /** The stored password: on/off, the field (shown or hidden), save and forget. */
    @JvmStatic fun passwordSection(enabled: Boolean, expanded: Boolean, issue: ConnectionIssue?, busy: Boolean, password: String, saved: Boolean,
        onToggle: () -> Any?, onVisibility: () -> Any?, onChange: (Any?) -> Any?, onSubmit: () -> Any?, onForget: () -> Any?, c: RtComposer) = ui(c) {
        // The on/off switch stays enabled at all times; the field and buttons below appear only
        // while it is on.
        Switched(R.string.add_device_password_label, enabled, true, object : (Any?) -> Any? { override fun invoke(p1: Any?) = onToggle() })
        // PASSWORD_WRONG shows the wrong-password text; any other non-null issue shows password
        // required.
        if (issue != null) Text(stringResource(if (issue == ConnectionIssue.PASSWORD_WRONG) R.string.error_password_wrong else R.string.error_password_required),
            color = MaterialTheme.colorScheme.error)
        if (enabled) {
            OutlinedTextField(password, onChange.act1(), Modifier.fillMaxWidth(), singleLine = true,
                visualTransformation = if (expanded) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = { TextButton(onVisibility.act()) { Text(stringResource(R.string.add_device_password_show)) } })
            Row(verticalAlignment = Alignment.CenterVertically) {
                // busy disables Save and shows a small spinner next to it; saved adds a check
                // icon.
                Button(onSubmit.act(), enabled = !busy) { Text(stringResource(R.string.add_device_save)) }
                if (busy) CircularProgressIndicator(Modifier.padding(8.dp).width(16.dp).height(16.dp), strokeWidth = 2.dp)
                if (saved) Icon(CoroutineUtils.checkIcon(), null, tint = MaterialTheme.colorScheme.primary)
                TextButton(onForget.act()) { Text(stringResource(R.string.add_device_password_forget)) }
            }
        }
    }

    /**
     * A null LED config shows the switch off and disabled; a known config enables it with its
     * current state.
     */
    @JvmStatic fun groupPicker(led: DeviceGroup?, onToggle: (Any?) -> Any?, c: RtComposer) = ui(c) { Switched(R.string.add_device_led, led?.on == true, led != null, onToggle) }

    @JvmStatic fun colorPicker(cloud: AccentColor?, enabled: Boolean, onToggle: (Any?) -> Any?, c: RtComposer) = ui(c) {
        Switched(R.string.add_device_cloud, enabled, true, onToggle)
        // The connection status shows only while the switch is on and the status is known.
        if (enabled && cloud != null) Text(stringResource(if (cloud.connected) R.string.add_device_cloud_connected else R.string.add_device_cloud_offline))
    }

    /** The firmware: installed version, up to date or the update on offer (the room and zone callbacks have nothing to open here). */
    @JvmStatic fun typeOptions(type: DeviceType, installed: DeviceRoom?, offered: DeviceZone?, checking: Boolean, updating: Boolean, current: Boolean,
        onUpdate: () -> Any?, onInstalled: () -> Any?, onOffered: () -> Any?, c: RtComposer) = ui(c) {
        // The installed version is shown whenever it is known, whatever the update state.
        installed?.let { Text(it.version) }
        if (current) Text(stringResource(R.string.add_device_firmware_current))
        // A spinner replaces the update button while checking or updating; the button needs an
        // offered version and a firmware that is not already current.
        if (checking || updating) CircularProgressIndicator(Modifier.width(16.dp).height(16.dp), strokeWidth = 2.dp)
        else if (offered != null && !current) Button(onUpdate.act()) { Text(stringResource(R.string.add_device_firmware_update, offered.version)) }
    }

    @JvmStatic fun typePicker(chosen: DeviceType?, onChoose: (Any?) -> Any?, c: RtComposer) = ui(c) {
        Text(stringResource(R.string.add_device_type_label), style = MaterialTheme.typography.labelMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per DeviceType in declaration order, selected when it equals chosen; a null
            // chosen selects none.
            for (t in DeviceType.values()) FilterChip(chosen == t, { onChoose(t) }, { Text(stringResource(typeLabel(t))) })
        }
    }

    @JvmStatic fun passwordField(password: String, onChange: (Any?) -> Any?, c: RtComposer) = ui(c) {
        OutlinedTextField(password, onChange.act1(), Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.add_device_password_label)) },
            singleLine = true, visualTransformation = PasswordVisualTransformation())
    }

    /**
     * Options are cast to Int for their labels, so a non-Int option throws. A box is checked when
     * its option is in selected, and tapping passes that option to onToggle.
     */
    @JvmStatic fun selectionList(title: String?, options: List<*>, selected: Set<*>, onToggle: (Any?) -> Any?, c: RtComposer) = ui(c) {
        if (title != null) Text(title, style = MaterialTheme.typography.titleSmall)
        for (o in options) Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(o in selected, { onToggle(o) })
            Text(stringResource(R.string.add_device_channel, o as Int))
        }
    }

    /**
     * Fills the available space and centres the spinner.
     */
    @JvmStatic fun loading(c: RtComposer) = ui(c) { Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() } }

    @JvmStatic fun emptyState(onAdd: () -> Any?, c: RtComposer) = ui(c) {
        // Centres the message and the add button both ways inside 24 dp of padding.
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(stringResource(R.string.devices_empty))
            TextButton(onAdd.act()) { Text(stringResource(R.string.add_device_title)) }
        }
    }
}

