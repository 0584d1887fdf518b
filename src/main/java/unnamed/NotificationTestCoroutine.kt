/*
 * Posts six sample notifications in turn under the given tag and a fixed test title. Each text
 * comes from a string resource filled with example times or a duration.
 */
package unnamed

import android.content.Context
import bravarel.hestia.R
import unnamed.SuspendingUtils as ComposeUtils

internal suspend inline fun RouteSwitcher.notificationTestCoroutine(tag: String) {
    val texts = listOf(
        context.getString(R.string.notif_planning_started, "09:00", "17:00"),
        context.getString(R.string.notif_planning_ended, "09:00", "17:00"),
        context.getString(R.string.notif_ntfy_presence_started),
        context.getString(R.string.notif_ntfy_presence_ended),
        context.getString(R.string.notif_timer_ended, "30 min"),
        context.getString(R.string.notif_cutoff_triggered)
    )
    val title = "Hestia (test)"
    for (text in texts) {
        ComposeUtils.runSuspendingBlock(WorkDispatcher.shared, NotificationPost(tag, text, title, dispatchers, null, 1))
        // Pauses after each post, the last one included, so the notifications arrive one at a time
        // rather than together.
        TileUiUtils.delayFor(1500L)
    }
}
