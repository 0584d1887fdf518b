package unnamed

object AppComposables {
    /** The session awaits the action with the block. */
    suspend fun awaitWithCoroutine(action: releaseAction, block: releaseBlock) = action.session.await(action, block)

    /** "HH:mm – HH:mm". */
    @JvmStatic fun formatInterval(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
        String.format(java.util.Locale.ROOT, "%02d:%02d \u2013 %02d:%02d", startHour, startMinute, endHour, endMinute)

    /** ContentLambda 2's slot; nothing in the app shows what it holds, so it draws nothing. */
    @JvmStatic fun content(changed: Int, composer: androidx.compose.runtime.Composer) {}
}
