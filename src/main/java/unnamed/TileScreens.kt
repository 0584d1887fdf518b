/*
 * Draws the tile UI in Compose: the compact home tile, the detail sheet, the smoke-sensor card, a
 * grouped tile grid, the power glyph, the home screen scaffold and a helper that builds view
 * models from the app graph. Each body takes a TileModel plus a TileDisplay, or plain texts and
 * colours the caller has already worked out. User actions go back through untyped function values,
 * called with the wanted state, the model or the device id. StatusLines and Banners are shared, so
 * every tile lays out its name, status and banners the same way. Colours arrive as the packed Long
 * values from TileModels and are turned back into Color here.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import bravarel.hestia.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

// The bodies of the tile composables' content lambdas.

private val composer: UiComposer @Composable get() = Composer.wrap(currentComposer)
/**
 * Reverses argb in TileModels: the Long is Compose's packed colour value, so it is wrapped as is
 * and not read as ARGB.
 */
private fun color(raw: Long) = Color(raw.toULong())

@Composable
private fun StatusLines(model: TileModel, display: TileDisplay) {
    // The device name stays on one line and ends in an ellipsis when it is too long.
    Text(model.device.displayName, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
    // A null detail drops out of the list, so the status shows alone without a trailing separator.
    Text(listOfNotNull(display.statusText, display.detail).joinToString(" · "), color = color(display.textColor), style = MaterialTheme.typography.bodySmall)
    // A note without its own colour falls back to the status text colour.
    display.note?.let { Text(it, color = display.noteColor?.let { c -> color(c.raw) } ?: color(display.textColor), style = MaterialTheme.typography.labelSmall) }
}

/** The tile's banners: TLS / password (first action), unverified password, firmware update (second action). */
@Composable
private fun Banners(model: TileModel, onFirstAction: Function0<*>, onSecondAction: Function0<*>) {
    // The auth banner comes first, then the unverified-password and firmware banners. Several can
    // show at once, and the first two both call onFirstAction.
    model.authBanner?.let { TileUiUtils.statusBanner(it, onFirstAction, composer, 0) }
    if (model.passwordUnverified) TileUiUtils.unverifiedPasswordBanner(onFirstAction, composer, 0)
    if (model.device.firmwareUpdateAvailable) TileUiUtils.firmwareUpdateBanner(onSecondAction, composer, 0)
}

/**
 * The compact tile puts the badge, status lines, connection icon and toggle in one row, with the
 * banners below.
 */
@Composable
fun CompactTileBody(model: TileModel, display: TileDisplay, onAction: Function1<*, *>, onFirstAction: Function0<*>, onSecondAction: Function0<*>) = Column {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        TileUiUtils.tileIconBadge(display, composer, 0)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            // The power reading shows only when the device is online, has a measurement and meters
            // power.
            StatusLines(model, display)
            (model.deviceState as? DeviceStateOnline)?.measurement?.takeIf { model.device.showsMeasurement }?.let {
                Text(EffectHelpers.formatMeasurement(it), style = MaterialTheme.typography.bodySmall)
            }
        }
        TileUiUtils.connectionIcon(model.deviceState, BaseModifier.instance, composer, 0)
        Spacer(Modifier.width(8.dp))
        // The toggle is enabled only while online. onAction receives the wanted new state, the
        // inverse of display.active, so tapping an active tile sends false.
        TileUiUtils.toggleButton(model.deviceState is DeviceStateOnline, display.active, { onAction(!display.active) }, composer, 0)
    }
    Banners(model, onFirstAction, onSecondAction)
}

/** The detail sheet: state, measurement, on / off, the device's two timer presets, its mode, banners and a link to the detail screen. */
@Composable
fun ColumnScope.TileSheetBody(model: TileModel, display: TileDisplay, online: DeviceStateOnline?, measurement: Double?, onAction: Function1<*, *>,
    onTimerSelected: Function3<*, *, *, *>, onFirstAction: Function0<*>, onSecondAction: Function0<*>, showMode: Boolean, mode: TileMode?, onModeChange: Function1<*, *>,
    onOpenDetails: Function1<*, *>) = Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    // Unlike the compact tile, the sheet gets online and measurement from the caller instead of
    // the model, and shows the measurement whenever it is non-null.
    val d = model.device
    Row(verticalAlignment = Alignment.CenterVertically) {
        TileUiUtils.tileIconBadge(display, composer, 0)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            StatusLines(model, display)
            measurement?.let { Text(EffectHelpers.formatMeasurement(it)) }
        }
        TileUiUtils.toggleButton(online != null, display.active, { onAction(!display.active) }, composer, 0)
    }
    // Only presets with a duration are kept. Each button sends the model, the preset number 1 or 2
    // and its seconds. It is labelled with the preset name, or, when there is none, with
    // EffectHelpers.formatDuration of the seconds.
    val presets = listOf(Triple(1, d.presetName, d.presetDurationSeconds), Triple(2, d.preset2Name, d.preset2DurationSeconds)).filter { it.third != null }
    // The preset row appears only while the device is online and has at least one preset.
    if (online != null && presets.isNotEmpty()) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        presets.forEach { (i, name, seconds) ->
            OutlinedButton({ (onTimerSelected as (Any?, Any?, Any?) -> Any?)(model, i, seconds) }) { Text(name ?: EffectHelpers.formatDuration(seconds!!.toLong())) }
        }
    }
    if (showMode) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // There is one chip per TileMode, selected when it equals mode, so a null mode selects
        // none. A click passes that chip's own mode to onModeChange.
        TileMode.entries.forEach { m -> FilterChip(m == mode, { onModeChange(m) }, { Text(CoroutineUiHelpers.modeLabel(m, composer)) }) }
    }
    Banners(model, onFirstAction, onSecondAction)
    // Opens the details with the device id, and is labelled with the device name and a chevron.
    OutlinedButton({ onOpenDetails(d.id) }) { Text(d.displayName + " \u203A") }
}

/**
 * The smoke-sensor card takes its status text, text colour and battery colour from the caller. The
 * battery label shows only when a level is known.
 */
@Composable
fun SensorCardBody(model: TileModel, status: String, textColor: Long, batteryLevel: Int?, batteryColor: Long, onFirstAction: Function0<*>, onSecondAction: Function0<*>) =
    Column {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(model.device.displayName, style = MaterialTheme.typography.titleSmall)
                Text(status, color = color(textColor))
            }
            batteryLevel?.let { Text(stringResource(R.string.sensor_battery_label, it), color = color(batteryColor)) }
        }
        Banners(model, onFirstAction, onSecondAction)
    }

/**
 * The group shows its title, then every tile in a wrapping row, then the banners.
 */
@Composable
fun TileGroupBody(title: String, tiles: List<TileModel>, now: Long, onTileClick: Function1<*, *>, onFirstAction: Function1<*, *>, onSecondAction: Function1<*, *>) =
    Column(Modifier.padding(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            tiles.forEach { TileUiUtils.tileGridItem(it, now, false, { onTileClick(it) }, composer, 0) }
        }
        // The banners of all tiles come after the whole grid, and each banner calls back with its
        // own tile model.
        tiles.forEach { Banners(it, { onFirstAction(it) }, { onSecondAction(it) }) }
    }

/** The power glyph of the on / off button, in the accent colour when on. */
@Composable
fun ToggleButtonBody(enabled: Boolean, active: Boolean, colors: TileColors) = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    // A disabled button is tinted outlineVariant whatever active is; otherwise it uses the active
    // or idle accent.
    val tint = if (!enabled) MaterialTheme.colorScheme.outlineVariant else if (active) color(colors.activeAccent) else color(colors.idleAccent)
    Canvas(Modifier.size(18.dp)) {
        // The arc starts at -60° and sweeps 300° clockwise, which leaves a 60° gap centred on the
        // top (-90°). The line then runs from the top edge down to the centre, through that gap.
        drawArc(tint, -60f, 300f, false, style = Stroke(2.dp.toPx()))
        drawLine(tint, center.copy(y = 0f), center, 2.dp.toPx())
    }
}

/** The home screen: the app bar with the settings action, the add button and AddDeviceContent's home body. */
@Composable
fun DevicesScreen(onAdd: () -> Unit, onOpenDevice: (Long) -> Unit, onEditDevice: (Long, Boolean) -> Unit, onOpenSettings: () -> Unit, vm: RouteSwitcher = graphViewModel()) =
    Scaffold(
        topBar = { TopAppBar({ Text(stringResource(R.string.app_name)) }, actions = { TextButton(onOpenSettings) { ContentLambda(5)(composer, 0) } }) },
        floatingActionButton = { FloatingActionButton(onAdd) { Icon(Icons.Filled.Add, null) } },
    ) { padding -> DevicesContent(vm, padding, onAdd, onOpenDevice, onEditDevice) }

/** A view model of the app graph's view-model builder with the route's saved state (AppRoot's hiltViewModel once it joins). */
@Composable
inline fun <reified VM : ViewModel> graphViewModel(): VM {
    // Casts the application context to the app's own Application class and its a() result to
    // AppComponent, so this works only inside this app.
    val graph = (LocalContext.current.applicationContext as bravarel.hestia.HestiaApplication).a() as AppComponent
    // viewModel keeps one instance per store owner and type, so the initializer runs only on first
    // use. createSavedStateHandle takes the saved state from the owner's creation extras.
    return viewModel(factory = viewModelFactory { initializer { SavedStateProvider(graph, null).create(VM::class.java, createSavedStateHandle()) as VM } })
}
