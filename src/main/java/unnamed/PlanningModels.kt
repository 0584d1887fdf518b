/*
 * Declares the values the planning and detail screens pass around: timer presets, a smoke
 * detector's state, its cutoff targets and notes, and the outcome of saving a rule. SensorState
 * and CutoffState are sealed, so a when over them is exhaustive with loading, unreachable and
 * report, or unknown and loaded. PlanningNoError is both a PlanningError and an UpgradeSuccess, so
 * a successful save matches either check.
 */
package unnamed

/** A timer preset of the channel (the button timer): duration null = unlimited, cutoff in W. */
data class TimerPreset(@JvmField val enabled: Boolean, @JvmField val duration: Int?, @JvmField val cutoff: Int?)

/** One of the two detail-screen timer presets (index 1 or 2). */
data class TimerPresetItem(
    @JvmField val label: String?, @JvmField val duration: Int?, @JvmField val cutoff: Int?, @JvmField val unlimited: Boolean, @JvmField val index: Int,
)

/** State of a smoke detector as the detail screen shows it. */
sealed class SensorState
object SensorLoading : SensorState()
object SensorUnreachable : SensorState()
/** lastContact in epoch seconds, battery in %, temperature in °C. */
data class SensorReport(
    @JvmField val alarm: Boolean, @JvmField val muted: Boolean, @JvmField val batteryError: Boolean,
    @JvmField val lastContact: Long?, @JvmField val battery: Int?, @JvmField val temperature: Double?,
) : SensorState()

/** The devices a smoke detector switches off on alarm (its webhooks), once read from it. */
sealed class CutoffState
object CutoffUnknown : CutoffState()
data class CutoffLoaded(@JvmField val targets: ArrayList<CutoffTarget>) : CutoffState()
/**
 * port may be null; a target typed into the manual field is created with a null port.
 */
data class CutoffTarget(@JvmField val host: String, @JvmField val port: Int?)
data class CutoffNotes(
    @JvmField val updatePending: Boolean, @JvmField val httpsNote: Boolean, @JvmField val protectDetectorNote: Boolean, @JvmField val passwordStored: Boolean,
)

/** Result of saving a planning rule (CoroutineStep and the sync call it UpgradeState / UpgradeSuccess). */
interface UpgradeState
interface UpgradeSuccess : UpgradeState
sealed class PlanningError : UpgradeState
data class PlanningConflict(@JvmField val rule: ScheduleRule) : PlanningError()
object PlanningPastError : PlanningError()
object PlanningLimitError : PlanningError()
object PlanningGenericError : PlanningError()
/**
 * The only PlanningError that is also an UpgradeSuccess; every other error case is a PlanningError
 * alone.
 */
object PlanningNoError : PlanningError(), UpgradeSuccess

/** Kind of device for the detail header icon. */
enum class DeviceKind { PLUG, LIGHT, SENSOR, SWITCH }

/** The week group as the sync names it; null = every week. */
typealias ScheduleOptions = FirmwareFlag?
