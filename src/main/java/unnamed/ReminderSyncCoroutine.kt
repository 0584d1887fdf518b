/*
 * Builds a ReminderSyncTask from the scope, store and flags, then runs it through the store's
 * execute and returns that result.
 */
package unnamed

internal suspend inline fun ReminderSyncCoroutine(
    store: ReportExecutor,
    scope: SyncCallback,
    forceRefresh: Boolean,
    verbose: Boolean
): Any? {
    val task = ReminderSyncTask(null, scope, store, verbose, forceRefresh)
    return store.execute(
        forceRefresh,
        task
    )
}
