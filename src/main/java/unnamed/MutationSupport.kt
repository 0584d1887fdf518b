/*
 * Connects the coroutine bodies to Kotlin and AndroidX library calls. Suspend calls that take the
 * caller's continuation, such as lock, hasNext and the tap loop, go through runSuspending. It
 * returns the value at once, or COROUTINE_SUSPENDED and later resumes that continuation. Small
 * objects forward collection, map and equality helpers to the standard library. ItemJob,
 * MutationGuard, StageObserver and TapLoop hold the state their cases share between steps, and the
 * device check gets aliases, row keys and a state flow that takes untyped values.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// The names MutationCoroutine.kt uses: its five bodies are animateValueAsState's channel loop (0),
// MutatorMutex.mutate (1), repeatOnLifecycle (2), the home view model's device check (3, the app's
// own) and detectTapGestures (4).

/** Runs a suspend block for a caller that passes its own continuation: the value, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <T> runSuspending(c: Continuation<*>, block: suspend () -> T): Any? = block.startCoroutineUninterceptedOrReturn(c as Continuation<T>)

// stdlib
/** Function1, for plain callbacks and for suspend blocks (the continuation as argument); call = invoke. */
fun Function1<Any?, Any?>.call(arg: Any?): Any? = invoke(arg)
/**
 * Reading INSTANCE on any UnitValue gives Kotlin's Unit.
 */
val UnitValue.INSTANCE: Unit get() = Unit
/** Ref.ObjectRef, whose element the copy calls value. */
class Box { @JvmField var value: Any? = null }
typealias IterableSizing = CollectionSizing
/**
 * Examples for capacityFor: n=6 gives 6/0.75+1 = 9, and n=2 gives 3. A negative n comes back
 * unchanged. From 2^30 up the result is Int.MAX_VALUE, so the float result never has to fit past
 * the Int range.
 */
object MapSizing {
    /** The stdlib's mapCapacity: a HashMap size that holds n entries without rehashing. */
    @JvmStatic fun capacityFor(n: Int) = if (n < 0) n else if (n < 3) n + 1 else if (n < (1 shl 30)) (n / 0.75f + 1f).toInt() else Int.MAX_VALUE
}
/**
 * map[key] gives null both for a missing key and for a key stored with a null value.
 */
object MapLookup { @JvmStatic fun valueFor(key: Any?, map: Map<*, *>) = map[key] }
/**
 * Throws NoSuchElementException on an empty list.
 */
object ListAccess { @JvmStatic fun first(list: List<*>) = list.first() }
/**
 * Returns true only when the target collection changed, so adding items a set already holds gives
 * false.
 */
object CollectionAdd { @JvmStatic fun <T> addAll(to: MutableCollection<in T>, items: Iterable<T>) = to.addAll(items) }

// kotlinx.coroutines
fun CoroutineScope.context(): CoroutineContext = coroutineContext
object ResumeUtils {
    /** The continuation through its dispatcher (the lambda classes' own, as ContinuationImpl.intercepted). */
    @JvmStatic fun intercepted(c: Continuation<*>): Continuation<Any?> = if (c is SuspendBlock) c.intercepted() else MiscHelpers.intercepted(c)
}
object Helpers {
    /** launch(scope, context, start, block); bits 1 and 2 of mask take the defaults. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any, mask: Int) =
        EqualityAndCoroutineHelpers.launch(scope, context, start, block, mask)
    /**
     * Uses Kotlin ==, so two nulls are equal, a null and a non-null are not, and otherwise
     * a.equals(b) decides.
     */
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
}
/** Mutex: acquire = lock (the caller's continuation passed in), release = unlock. */
class TaskLock(private val mutex: Mutex = Mutex()) : Mutex by mutex
/**
 * lock(null) records no owner. The call returns Unit when the mutex is free, or
 * COROUTINE_SUSPENDED when it must wait, and then resumes c once the lock is held.
 */
fun Mutex.acquire(c: Continuation<*>): Any? = runSuspending(c) { lock(null) }
/**
 * owner must match the one given to lock, here null; unlocking a mutex that is not locked throws
 * IllegalStateException.
 */
fun Mutex.release(owner: Any?) = unlock(owner)
/** CancellableContinuationImpl: prepare = initCancellability, result = getResult. */
typealias PendingResult = CancellableWaiter
fun CancellableWaiter.prepare() = initCancellability()
fun CancellableWaiter.result(): Any? = getResult()
/** Channel, its iterator (hasNext with the caller's continuation) and ChannelResult.getOrNull; poll = tryReceive. */
class ItemChannel(@JvmField val real: Channel<Any?>) {
    fun iterator() = real.iterator()
    // tryReceive never suspends: it gives a failed result when the channel is empty and a closed
    // result after close.
    fun poll() = real.tryReceive()
}
/**
 * Returns COROUTINE_SUSPENDED while waiting, otherwise a Boolean. It gives false after a plain
 * close, and a close with a cause rethrows that cause.
 */
fun ChannelIterator<Any?>.hasNext(c: Continuation<*>): Any? = runSuspending(c) { hasNext() }
/**
 * getOrNull is null for both failed and closed results, so null alone does not tell an empty
 * channel from a closed one.
 */
object ValueUtils { @JvmStatic fun valueOrNull(r: ChannelResult<Any?>) = r.getOrNull() }

// Compose animation (case 0): the animatable and the job each received target launches.
/** animateValueAsState's launched step: animates to the target with the current spec, then tells the listener. */
@Suppress("UNCHECKED_CAST")
class ItemJob(private val target: Any?, private val animatable: Animatable<Any?, AnimationVector>, private val spec: State<*>, private val listener: State<*>,
              completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * A target equal to the animatable's current target returns at once, so receiving the same
     * target twice neither restarts the animation nor notifies the listener.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (target != animatable.targetValue) {
            // spec is read when the animation starts and listener when it ends. A cancelled
            // animateTo throws CancellationException, so the listener is not called.
            animatable.animateTo(target, spec.value as AnimationSpec<Any?>)
            (listener.value as ((Any?) -> Unit)?)?.invoke(animatable.value)
        }
    }
}

// Compose foundation MutatorMutex (case 1): the slot of the running mutation and the lock.
class MutationGuard {
    /**
     * Both fields start empty: current holds null and the lock is unlocked.
     */
    @JvmField val current = AtomicReference<Any?>(null)
    @JvmField val lock: Mutex = TaskLock()
}
class Mutation(@JvmField val job: Job)
/**
 * Being a CancellationException, it ends a job as a cancellation rather than a failure, so it does
 * not cancel the job's parent.
 */
class MutationInterruption(message: String) : CancellationException(message)

// Lifecycle (case 2)
val Lifecycle.state: Lifecycle.State get() = currentState
/** repeatOnLifecycle's observer: starts the block (one at a time) on the start event, cancels it on the stop event, ends on destroy. */
class StageObserver(private val startEvent: Lifecycle.Event?, private val jobRef: Box, private val scope: CoroutineScope, private val stopEvent: Lifecycle.Event?,
                    private val pending: PendingResult, private val lock: Mutex, private val action: Function2<Any?, Any?, Any?>) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A new job is launched on every start event. The early return keeps a start event from
        // also being handled as a stop or destroy event.
        if (event == startEvent) {
            // withLock makes a block started again wait until the previous one has finished.
            // coroutineScope keeps the lock held until every child the action launches is done.
            jobRef.value = scope.launch { lock.withLock { coroutineScope { (action as suspend CoroutineScope.() -> Unit)(this) } } }
            return
        }
        // A stop event cancels the job and clears the slot, so the next start builds a fresh job.
        // With no return here, a stop event equal to ON_DESTROY also reaches the destroy check
        // below.
        if (event == stopEvent) {
            (jobRef.value as Job?)?.cancel()
            jobRef.value = null
        }
        // Resuming pending with Unit ends the wait of whatever suspended on it.
        if (event == Lifecycle.Event.ON_DESTROY) pending.resumeWith(Result.success(Unit))
    }
}

// Compose foundation tap gestures (case 4): the real detectTapGestures runs with the loop's callbacks.
class PressScope(@JvmField val scope: PointerInputScope)
/**
 * onPress is required and the other callbacks may be null. A null callback reaches
 * detectTapGestures as null, so that gesture is not listened for.
 */
class TapLoop(@JvmField val scope: CoroutineScope, @JvmField val pressScope: PressScope, @JvmField val onDoubleTap: Function1<Any?, Any?>?,
              @JvmField val onLongPress: Function1<Any?, Any?>?, @JvmField val onPress: Function3<*, *, *, *>, @JvmField val onTap: Function1<Any?, Any?>?, completion: Any?)
object GestureLoops {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun repeatGestures(scope: PointerInputScope, loop: TapLoop, c: Continuation<*>): Any? = runSuspending(c) {
        scope.detectTapGestures(loop.onDoubleTap as ((Offset) -> Unit)?, loop.onLongPress as ((Offset) -> Unit)?,
            loop.onPress as suspend PressGestureScope.(Offset) -> Unit, loop.onTap as ((Offset) -> Unit)?)
    }
}

// The device check (case 3): the home view model under the name DeviceModel, the device rows, the tests' outcomes.
typealias DeviceModel = RouteSwitcher
typealias Device = Detector
/** The device a row belongs to: its channels share the address. */
val Detector.groupKey: String get() = ipAddress
/** Smoke detectors: each check asks whether their alarm sounds. */
val Detector.needsCheck: Boolean get() = type == DeviceType.SMOKE_DETECTOR
/** What a device's test answered (CallSuccess, or ResultError when it failed). */
class CheckOutcome(@JvmField val value: RpcResult<*>)
typealias TestOutcome = CheckOutcome
/** A state flow the check publishes to: update(expect, v) as updateState (a null expect sets), publish = set. */
class CheckState<T>(initial: T) : MutableStateFlowAdapter<T>(initial) {
    /**
     * Both casts to T are unchecked, so a value of the wrong type passes here and fails only where
     * it is later read as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun update(expect: Any?, v: Any?) = j(expect as T?, v as T)
    /**
     * publish sets value outright, with no comparison against an expected value.
     */
    @Suppress("UNCHECKED_CAST")
    fun publish(v: Any?) { value = v as T }
}
