/*
 * Data record of one paused planning, with three alias properties for screen code. Only
 * constructor properties take part in equals, hashCode, toString, componentN and copy, while the
 * aliases are recomputed whenever an instance is built, so a copy keeps them in step.
 */
package unnamed

/** Row of the paused_plannings table (Room entity PausedPlanning); SwitchedLambda called it ActionSink. */
data class DeleteDialog(
    @JvmField val id: Long = 0,
    @JvmField val deviceId: Long,
    @JvmField val startHour: Int,
    @JvmField val startMinute: Int,
    @JvmField val endHour: Int,
    @JvmField val endMinute: Int,
    @JvmField val days: String,
    @JvmField val date: String? = null,
    @JvmField val cutoffThresholdW: Int? = null,
    @JvmField val marginMinutes: Int? = null,
    @JvmField val week: String? = null,
    @JvmField val pausedAt: Long,
) {
    // The names the detail screen reads
    @JvmField val cutoff: Int? = cutoffThresholdW
    @JvmField val presenceMargin: Int? = marginMinutes
    @JvmField val weekGroup: String? = week
}
