/*
 * Turns a home-screen route item into a TileModel, and holds the small value types, colour sets
 * and formatters that the tile screens read. toTileModel is the only entry point. It picks a
 * DeviceState from the last status sample, a sensor state for smoke detectors and an auth banner
 * from the pairing error. It also takes today's planning slots and presence window from the item's
 * rules, read against the device clock at call time. The colour sets are built once from literals,
 * and the formatters use Locale.ROOT so their output never depends on the phone's locale.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalTime
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.Locale

/** One device tile of the home screen: the device row, its live state and its plannings. */
data class TileModel(
    @JvmField val device: Detector,
    @JvmField val deviceState: DeviceState,
    @JvmField val schedules: List<ScheduleSlot> = emptyList(),
    @JvmField val presence: PresenceWindow? = null,
    @JvmField val cutoffPreset: Int? = null,
    @JvmField val activeSince: Long? = null,
    @JvmField val presenceSkipped: Boolean = false,
    @JvmField val planningSkipped: Boolean = false,
    @JvmField val mode: TileMode? = null,
    @JvmField val sensorState: SensorState? = null,
    @JvmField val authBanner: AuthBannerKind? = null,
    @JvmField val passwordUnverified: Boolean = false,
)

/** The tile of a home-screen item: its last status (switch, smoke detector or cloud), today's plannings, pairing error and banners. */
fun RouteItem.toTileModel(): TileModel {
    /**
     * Only a StatusSample carries a status, so any other non-null sample falls through to offline
     * below.
     */
    val status = (sample as? StatusSample)?.status
    /**
     * The checks run in order, so a missing sample reads as loading before the status type is
     * looked at. A cloud state that is not online ends as offline, and a sensor report counts as
     * online but never active.
     */
    val state = when {
        sample == null -> DeviceStateLoading.instance
        status is SwitchStatusResult -> DeviceStateOnline(status.output, timerEnd(status), status.apower)
        status is CloudDeviceState && status.online -> DeviceStateOnline(status.output, null, status.apower, viaCloud = true)
        status is SensorReport -> DeviceStateOnline(false)
        else -> DeviceStateOffline.instance
    }
    /**
     * Only smoke detectors get a sensor state. For them a null sample shows loading, a sensor
     * report is used as is, and anything else is unreachable.
     */
    val sensor = when {
        route.type != DeviceType.SMOKE_DETECTOR -> null
        status is SensorReport -> status
        sample == null -> SensorLoading
        else -> SensorUnreachable
    }
    /**
     * The when covers every PairingError, so a new enum value will not compile until it gets a
     * banner or null here.
     */
    val banner = when (pairingError) {
        PairingError.PASSWORD_WRONG -> AuthBannerKind.PasswordWrong
        PairingError.HTTPS_REQUIRED -> AuthBannerKind.TlsRequired
        PairingError.CERT_CHANGED -> AuthBannerKind.TlsChanged
        PairingError.PASSWORD_REQUIRED -> AuthBannerKind.PasswordRequired
        null -> null
    }
    // Today's rules on the device (its days or its date), by start: the planned slots and the presence window not yet ended.
    val today = LocalDate.now()
    /**
     * A rule with a date applies only on that date, and its days are then ignored. Otherwise
     * dayOfWeek.value % 7 maps Monday to Saturday onto 1 to 6 and Sunday (7) onto 0, and that
     * number is looked up in days. Disabled rules never show, and a null item gives no rules.
     */
    @Suppress("UNCHECKED_CAST")
    val rules = (item as List<ScheduleRule>?).orEmpty().filter { it.enabled && (it.date?.equals(today) ?: (today.dayOfWeek.value % 7 in it.days)) }
        .sortedBy { it.startMinuteOfDay() }
    /**
     * Presence rules are kept out of the slots. The earliest-starting one whose end is still ahead
     * becomes the window, so at 10:00 a 07:00–09:00 window is passed over for a 17:00–22:00 one.
     */
    val presence = rules.firstOrNull { it.usesPresence() && LocalTime.now() < LocalTime.of(it.endHour, it.endMinute) }
    /**
     * alarm holds the skip flags as a pair, planning first and presence second. Comparing with
     * true makes a null or non-Boolean part read as not skipped. Below, any non-null stable
     * firmware marks a copy of the route as having an update, which the screens show as a banner.
     */
    val skipped = alarm as Pair<*, *>?
    return TileModel(if (firmware?.stable != null) route.copy(firmwareUpdateAvailable = true) else route, state,
        rules.filter { !it.usesPresence() }.map { ScheduleSlot(it.startHour, it.startMinute, it.endHour, it.endMinute, it.cutoff) },
        presence?.let { PresenceWindow(it.startHour, it.startMinute, it.endHour, it.endMinute) },
        presenceSkipped = skipped?.second == true, planningSkipped = skipped?.first == true,
        sensorState = sensor, authBanner = banner, passwordUnverified = passwordUnverified)
}

/**
 * Gives the timer end in epoch milliseconds, treating start and duration as seconds: start 1000.0
 * and duration 60.0 give 1060000. It is null when either value is missing.
 */
private fun timerEnd(s: SwitchStatusResult) = s.timerStartedAt?.let { start -> s.timerDuration?.let { ((start + it) * 1000).toLong() } }

val Detector.displayName: String get() = name
val Detector.showsMeasurement: Boolean get() = hasPowerMetering

/** Live state of a device: loading, online (output, timer end, power in W, reached through the cloud) or offline. */
sealed class DeviceState
/**
 * Loading and offline carry no data, so each has a single shared instance behind a private
 * constructor, and callers test them with is.
 */
class DeviceStateLoading private constructor() : DeviceState() {
    companion object { @JvmField val instance = DeviceStateLoading() }
}
class DeviceStateOffline private constructor() : DeviceState() {
    companion object { @JvmField val instance = DeviceStateOffline() }
}
data class DeviceStateOnline(
    @JvmField val active: Boolean,
    @JvmField val timerEndMillis: Long? = null,
    @JvmField val measurement: Double? = null,
    @JvmField val viaCloud: Boolean = false,
) : DeviceState()

/** A planning slot of today, with the timer preset it cuts off with. */
data class ScheduleSlot(
    @JvmField val startHour: Int, @JvmField val startMinute: Int, @JvmField val endHour: Int, @JvmField val endMinute: Int,
    @JvmField val cutoffPreset: Int? = null, @JvmField val cancelled: Boolean = false,
) {
    fun isCancelled() = cancelled
    /**
     * Start is inclusive and end exclusive: an 08:00–09:30 slot is active at 08:00 and 09:29 but
     * not at 09:30. The clock is read on each call.
     */
    fun isActiveNow(): Boolean = LocalTime.now().let { it >= LocalTime.of(startHour, startMinute) && it < LocalTime.of(endHour, endMinute) }
}

/** The presence window of today. */
data class PresenceWindow(@JvmField val startHour: Int, @JvmField val startMinute: Int, @JvmField val endHour: Int, @JvmField val endMinute: Int)

// The tile's names of the smoke detector states (SensorLoading / SensorUnreachable / SensorReport).
object SensorStateLoading { @JvmField val instance: SensorState = SensorLoading }
object SensorStateUnreachable { @JvmField val instance: SensorState = SensorUnreachable }
/**
 * SensorStateReport is another name for SensorReport, so a report is its own sensor state.
 */
typealias SensorStateReport = SensorReport
/**
 * Null when the report has no battery reading.
 */
val SensorReport.batteryLevel: Int? get() = battery

/** The tile colours of one theme (raw ARGB colour values). */
class TileColors(
    @JvmField val idleContainer: Long, @JvmField val idleAccent: Long, @JvmField val idleText: Long,
    @JvmField val activeContainer: Long, @JvmField val activeAccent: Long, @JvmField val activeText: Long,
    @JvmField val highlightText: Long, @JvmField val plannedText: Long,
    @JvmField val alertContainer: Long, @JvmField val alertAccent: Long, @JvmField val alertText: Long,
    @JvmField val lowBatteryText: Long, @JvmField val bannerBackground: Long,
)

/**
 * Keeps Compose's packed Color.value rather than the literal itself. color() in the screen file
 * wraps that Long back as a ULong, so these values must be turned into colours only through that
 * path.
 */
private fun argb(v: Long) = androidx.compose.ui.graphics.Color(v).value.toLong()

/**
 * Two fixed palettes of thirteen values each, given in TileColors' constructor order.
 */
object TileColorSets {
    @JvmField val forDark = TileColors(
        argb(0xFF2B2F36), argb(0xFF8E96A3), argb(0xFFC9CED6), argb(0xFF3A3212), argb(0xFFFFC933), argb(0xFFFFE08A),
        argb(0xFF8FD3FF), argb(0xFFB9A8FF), argb(0xFF3D1F1F), argb(0xFFFF8A80), argb(0xFFFFB4AB), argb(0xFFFF8A65), argb(0xFF1E3A4D),
    )
    @JvmField val forLight = TileColors(
        argb(0xFFEEF0F3), argb(0xFF7A828E), argb(0xFF3C424B), argb(0xFFFFF3C4), argb(0xFFE0A800), argb(0xFF5C4500),
        argb(0xFF0061A4), argb(0xFF5B45C2), argb(0xFFFDE2E0), argb(0xFFD93025), argb(0xFF8C1D18), argb(0xFFD84315), argb(0xFFDDEEFF),
    )
}

/** What a tile shows: colours, status text, detail line, spinner, note in its colour, whether it is on. */
data class TileDisplay(
    @JvmField val containerColor: Long, @JvmField val accentColor: Long, @JvmField val textColor: Long,
    @JvmField val statusText: String, @JvmField val detail: String?, @JvmField val showProgress: Boolean,
    @JvmField val note: String?, @JvmField val noteColor: ColorValue?, @JvmField val active: Boolean,
) {
    /** The call form with the compiler's default mask; every value is given, so the mask is not read. */
    constructor(
        containerColor: Long, accentColor: Long, textColor: Long, statusText: String, detail: String?, showProgress: Boolean,
        note: String?, noteColor: ColorValue?, active: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(containerColor, accentColor, textColor, statusText, detail, showProgress, note, noteColor, active)
}

/** A colour as its raw value. */
data class ColorValue(@JvmField val raw: Long) {
    companion object { val defaultColor = androidx.compose.ui.graphics.Color.Black }
}

/**
 * toTileModel maps each kind from exactly one PairingError.
 */
enum class AuthBannerKind { TlsRequired, TlsChanged, PasswordRequired, PasswordWrong }

/** What drives a device today: its planning or its presence window. */
enum class TileMode { PLANNING, PRESENCE }

/**
 * isPending compares only the end, so a running slot counts too: at 09:00 an 08:00–09:30 slot is
 * pending, and a cancelled one never is. startUndispatched runs block at once on the calling
 * thread, with receiver as its argument and the scope's continuation as completion, and returns
 * COROUTINE_SUSPENDED or the block's result. toFloatSize reads width from the high 32 bits and
 * height from the low 32 bits, so (3L shl 32) or 5L gives Size(3f, 5f).
 */
object MiscOps {
    /** A slot still to come or running today. */
    @JvmStatic fun isPending(slot: ScheduleSlot) = !slot.cancelled && LocalTime.now() < LocalTime.of(slot.endHour, slot.endMinute)

    /** startUndispatchedOrReturn of a scope coroutine: runs block on the scope with the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun startUndispatched(scope: ScopedResumable, ignored: Boolean, receiver: ScopedResumable, block: Function2<*, *, *>): Any? =
        (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(receiver, scope.continuation)

    /** A packed integer size (width high, height low) as a float Size. */
    @JvmStatic fun toFloatSize(packed: Long) = androidx.compose.ui.geometry.Size((packed shr 32).toFloat(), (packed and 0xffffffffL).toFloat())
}

/**
 * The result never exceeds max characters, ellipsis included: a 12-character string with max 10
 * becomes its first 9 characters plus the ellipsis. This needs max of at least 1 whenever s is
 * longer than max.
 */
object StringOps {
    @JvmStatic fun truncate(s: String, max: Int) = if (s.length <= max) s else s.take(max - 1) + "\u2026"
}

object TextOps {
    /**
     * Replaces every occurrence literally and case-sensitively, and old is not read as a regex.
     */
    @JvmStatic fun replaceAll(s: String, old: String, new: String) = s.replace(old, new)
}

object TileFormats {
    /** 45 s, 12 min, 1 h 05. */
    @JvmStatic fun formatDuration(seconds: Long): String = when {
        // Whole units are cut down, not rounded: 59 gives 59 s, 119 gives 1 min, and 3900 gives 1
        // h 05 with the minutes padded to two digits. Negative values land in the seconds branch.
        seconds < 60 -> "$seconds s"
        seconds < 3600 -> "${seconds / 60} min"
        else -> String.format(Locale.ROOT, "%d h %02d", seconds / 3600, seconds / 60 % 60)
    }

    /** 08:00 – 09:30. */
    @JvmStatic fun formatTimeRange(h1: Int, m1: Int, h2: Int, m2: Int) =
        String.format(Locale.ROOT, "%02d:%02d \u2013 %02d:%02d", h1, m1, h2, m2)

    /**
     * No decimals, and Formatter rounds half up, so 12.5 gives 13 W.
     */
    @JvmStatic fun formatMeasurement(watts: Double) = String.format(Locale.ROOT, "%.0f W", watts)
}
