/*
 * Runs suspend blocks as continuations with a small state machine. first and second carry the view
 * model and draft, step records whether the save has started, and create copies kind unchanged.
 * resumeWith feeds each outcome into invokeSuspend and completes the completion unless the body
 * suspended again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin's SuspendLambda as the kind-switched lambda classes extend it (MutationCoroutine): a continuation
 * whose resumption runs [invokeSuspend] with the raw result and completes [completion] with what it
 * returns; [create] takes the completion first. Kotlin code cannot extend the library's own (internal)
 * class, nor override its invokeSuspend(Result) with invokeSuspend(Any?), hence this base.
 *
 * It is also two kind-switched suspend blocks of its own: the second child block CoroutineStep kind 0 launches
 * (no caller in this tree; the block does nothing), and kind 4, the add form saving the device with
 * the channels chosen.
 */
open class SuspendBlock private constructor(private val completion: Continuation<Any?>?, private val first: Any?, private val second: Any?, private val kind: Int) :
    Continuation<Any?>, TwoArgLambda {
    private var step = 0
    /**
     * Set on the first call to intercepted, which asks the context's interceptor once and caches
     * its wrapper, or this block when the context has none.
     */
    private var intercepted: Continuation<Any?>? = null

    /** For the lambda classes that extend it. */
    protected constructor(arity: Int, completion: Continuation<Any?>?) : this(completion, null, null, -1)

    @Suppress("UNCHECKED_CAST")
    constructor(target: CoroutineStepTarget?, source: TextSelectionManager?, completion: TypedContinuation<*>?, kind: Int) : this(completion as Continuation<Any?>?, null, null, kind)

    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: DeviceSetupViewModel, draft: DeviceDraft, completion: TypedContinuation<*>?, kind: Int) : this(completion as Continuation<Any?>?, viewModel, draft, kind)

    /**
     * A block built with a null completion throws NullPointerException here.
     */
    override val context: CoroutineContext get() = completion!!.context

    /** This block bound to its completion, ready to run from its start. */
    open fun create(continuation: Continuation<Any?>, receiver: Any?): Continuation<Any?> = SuspendBlock(continuation, first, second, kind)

    /**
     * p2 is the completion and p1 the receiver. The fresh copy starts at step 0 and runs at once
     * with Unit as its first result. A subclass's create must return a SuspendBlock, or this cast
     * fails.
     */
    override fun i(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>, p1) as SuspendBlock).invokeSuspend(Unit)

    /** The body; result is the raw outcome of the call it resumes from (a value, or a Result failure). */
    open fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // Only blocks built with a view model and draft save anything. On resumption step is
        // already 1, so the save is not repeated and Unit completes the block.
        if (step == 0 && first != null) {
            step = 1
            val saved = runSuspending(this) { (first as DeviceSetupViewModel).addDevice((second as DeviceDraft).channels) }
            // The suspension marker tells resumeWith to wait for the save's own resumption.
            if (saved === COROUTINE_SUSPENDED) return saved
        }
        return Unit
    }

    final override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure is mapped through TileInternals.failure before invokeSuspend sees it.
            val value = invokeSuspend(result.exceptionOrNull()?.let(TileInternals::failure) ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            // A throw from the body completes the completion with that failure instead of leaving
            // resumeWith.
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    /** This continuation through the dispatcher of its context (ContinuationImpl.intercepted). */
    fun intercepted(): Continuation<Any?> =
        intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { intercepted = it }
}
