/*
 * Runs a schedule request exclusively through the owner's manager, publishes the result, and
 * releases the device only on UpgradeSuccess.
 */
package unnamed

import java.time.LocalDate

internal suspend fun runScheduledSync(
    owner: ActionHolder,
    request: ScheduleRule,
    startHour: Int,
    startMinute: Int,
    endHour: Int,
    endMinute: Int,
    weekdays: Set<*>,
    date: LocalDate,
    day: Int?,
    hour: Int?,
    minute: ScheduleOptions
) {
    // An unknown deviceId ends the call with nothing published.
    val login = owner.manager.deviceApi.findById(owner.deviceId) ?: return

    val result = owner.manager.runExclusive(
        login,
        request,
        startHour,
        startMinute,
        endHour,
        endMinute,
        weekdays,
        date,
        day,
        hour,
        minute
    )
    owner.resultSink.publish(result)

    if (result is UpgradeSuccess) {
        owner.releaseDevice(login)
    }
}
