package unnamed

object AppComposables {
    /** The session awaits the action with the block. */
    suspend fun awaitWithCoroutine(action: releaseAction, block: releaseBlock) = action.session.await(action, block)
}
