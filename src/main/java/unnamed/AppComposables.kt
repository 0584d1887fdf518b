package unnamed

object AppComposables {
    /** The session awaits the action with the block. */
    suspend fun awaitWithCoroutine(action: releaseAction, block: releaseBlock) = action.session.await(action, block)

    /** ContentLambda 2's slot; nothing in the app shows what it holds, so it draws nothing. */
    @JvmStatic fun content(changed: Int, composer: androidx.compose.runtime.Composer) {}
}
