/*
 * Static forwards for Compose code: each function passes its arguments to a helper, with
 * launchedEffect moving the key to the front and emptyState dropping its changed flag.
 */
package unnamed

object AppComposables {
    /** The session awaits the action with the block. */
    suspend fun awaitWithCoroutine(action: releaseAction, block: releaseBlock) = action.session.await(action, block)

    /** "HH:mm – HH:mm" (DialogAndTimeHelpers.formatTimeRange). */
    @JvmStatic fun formatInterval(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) = DialogAndTimeHelpers.formatTimeRange(startHour, startMinute, endHour, endMinute)

    /** ContentLambda 2's slot; nothing in the app shows what it holds, so it draws nothing. */
    @JvmStatic fun content(changed: Int, composer: androidx.compose.runtime.Composer) {}

    /** The device list's loading indicator and empty state (AddDeviceContent variant 1). */
    @JvmStatic fun loading(changed: Int, composer: androidx.compose.runtime.Composer) = FormUi.loading(composer)
    /**
     * The changed flag is dropped; only onAdd and the composer reach FormUi.emptyState.
     */
    @JvmStatic fun emptyState(onAdd: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) = FormUi.emptyState(onAdd, composer)
    /** LaunchedEffect(key, block). */
    @JvmStatic fun launchedEffect(block: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, key: Any?) = ComposableCalls.launchedEffect(key, block, composer)
}
