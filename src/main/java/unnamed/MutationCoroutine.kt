/*
 * One resumable block class runs five coroutine bodies: draining a channel into animation jobs,
 * running a block under a MutationGuard, running an action while a Lifecycle is at a stage,
 * testing and repairing a DeviceModel's devices, and looping tap gestures. invoke copies the block
 * through create, hands it the CoroutineScope receiver and starts invokeSuspend, which picks the
 * body by caseIndex. Each body is a label-driven state machine. Before a call that may suspend, it
 * parks its live locals in savedReceiver and the captured fields and sets label. On resume it
 * reads them back from the same slots, whose meaning changes from label to label.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.sync.Mutex

/** Resumable block; [caseIndex] selects which of the five routines it runs. */
class MutationCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {

    /**
     * Starts as the CoroutineScope receiver for routines 0 and 4. Several routines also reuse it
     * to park a local across suspension, so its type depends on the current routine and label.
     */
    @JvmField var savedReceiver: Any? = null
    /**
     * Resume point of the running routine: 0 on first entry, then set to the next state before
     * each call that may suspend. A value the routine does not know makes it report illegal state
     * and return null.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed at construction and passed on by create, so a copy always runs the same routine as its
     * template.
     */
    @JvmField val caseIndex: Int
    @JvmField var captured4: Any? = null
    /**
     * The only captured field never reassigned. It holds the constructor's last argument (block,
     * model, action, fourth value or onLast) for the whole run.
     */
    @JvmField val captured5: Any?
    @JvmField var captured2: Any? = null
    @JvmField var captured3: Any? = null
    @JvmField var captured1: Any? = null

    /**
     * Gesture routine: captured1 holds the PointerInputScope and captured2 to captured5 hold the
     * four callbacks in argument order.
     */
    constructor(
        scope: PointerInputScope,
        onFirst: Function1<Any?, Any?>,
        onSecond: Function1<Any?, Any?>,
        onPress: Function3<*, *, *, *>,
        onLast: Function1<Any?, Any?>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 4
        captured1 = scope
        captured2 = onFirst
        captured3 = onSecond
        captured4 = onPress
        captured5 = onLast
    }

    constructor(guard: MutationGuard, block: Function1<Any?, Any?>, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 1
        captured4 = guard
        captured5 = block
    }

    constructor(model: DeviceModel, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 3
        captured5 = model
    }

    /**
     * Shared by routines 0 and 2, which pass caseIndex explicitly; the four values land in
     * captured2 to captured5 in order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        captured2 = first
        captured3 = second
        captured4 = third
        captured5 = fourth
    }

    /**
     * Requires a CoroutineScope receiver, or the cast fails. The template itself never runs; a
     * fresh copy from create does, starting with the unit value as its first result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val receiver = scope as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return (create(completion, receiver) as MutationCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Builds a new instance with label 0 from this one's captured arguments, so each call gets its
     * own state machine while the template stays reusable. Where the receiver goes depends on the
     * routine.
     */
    override fun create(continuation: Continuation<Any?>, receiver: Any?): Continuation<Any?> {
        return when (caseIndex) {
            0 -> MutationCoroutine(
                captured2 as ItemChannel,
                captured3 as Animatable<Any?, AnimationVector>,
                captured4 as State<*>,
                captured5 as State<*>,
                continuation,
                0,
            ).also {
                it.savedReceiver = receiver
            }
            // runMutation expects the CoroutineScope in captured3, not savedReceiver.
            1 -> MutationCoroutine(captured4 as MutationGuard, captured5 as Function1<Any?, Any?>, continuation).also {
                it.captured3 = receiver
            }
            2 -> MutationCoroutine(
                captured2 as Lifecycle,
                captured3 as Lifecycle.State,
                captured4 as CoroutineScope,
                captured5 as Function2<Any?, Any?, Any?>,
                continuation,
                2,
            )
            // Routines 2 and 3 drop the receiver; routine 2 uses the scope already captured in
            // captured4.
            3 -> MutationCoroutine(captured5 as DeviceModel, continuation)
            else -> MutationCoroutine(
                captured1 as PointerInputScope,
                captured2 as Function1<Any?, Any?>,
                captured3 as Function1<Any?, Any?>,
                captured4 as Function3<*, *, *, *>,
                captured5 as Function1<Any?, Any?>,
                continuation,
            ).also {
                it.savedReceiver = receiver
            }
        }
    }

    /**
     * Any caseIndex above 3 falls through to the gesture routine.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> runIterator(result)
            1 -> runMutation(result)
            2 -> runLifecycle(result)
            3 -> runRefresh(result)
            else -> runDeviceAction(result)
        }
    }

    /**
     * Consumes the channel until hasNext reports false, then completes with unit. It returns the
     * suspension marker whenever hasNext suspends, and on resume continues the same loop with the
     * hasNext answer as its result.
     */
    private fun runIterator(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val source = captured2 as ItemChannel
        val iterator: ChannelIterator<Any?>
        val scope: CoroutineScope
        var hasNext: Any?
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            iterator = captured1 as ChannelIterator<Any?>
            scope = savedReceiver as CoroutineScope
            ResultChecks.throwOnFailure(result)
            hasNext = result
        } else {
            ResultChecks.throwOnFailure(result)
            scope = savedReceiver as CoroutineScope
            iterator = source.iterator()
            // Scope and iterator are parked, and label set to 1, before hasNext, so a suspended
            // hasNext resumes into the label-1 branch with both restored.
            savedReceiver = scope
            captured1 = iterator
            label = 1
            hasNext = iterator.hasNext(this)
            if (hasNext === suspended) {
                return suspended
            }
        }
        do {
            if (!(hasNext as Boolean)) {
                return UnitValue.INSTANCE
            }
            val item = iterator.next()
            // Prefer the newest pending value over the one just received
            val polled = ValueUtils.valueOrNull(source.poll())
            // Example: after receiving A while B is already queued, poll yields B and the job
            // below targets B, so A is dropped. With nothing queued, valueOrNull gives null and A
            // is used.
            val value = polled ?: item
            val handler = captured3 as Animatable<Any?, AnimationVector>
            val firstState = captured4 as State<*>
            val secondState = captured5 as State<*>
            // The job is launched into the receiver scope and not awaited, so the loop asks for
            // the next item at once and several ItemJobs can run together.
            Helpers.launch(scope, null, null, ItemJob(value, handler, firstState, secondState, null, 1), 3)
            savedReceiver = scope
            captured1 = iterator
            label = 1
            hasNext = iterator.hasNext(this)
        } while (hasNext !== suspended)
        return suspended
    }

    /**
     * Label 0 claims the guard's slot and waits for its lock, label 1 resumes after the lock, and
     * label 2 resumes after the block. The block's result is returned once the slot is cleared and
     * the lock released. A failure from the block goes through abortMutation instead.
     */
    private fun runMutation(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var guard = captured4 as MutationGuard
        val mutation: Mutation
        val lock: Mutex
        val block: Function1<Any?, Any?>
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // A later mutation cancels this job, so the interruption reaches the whole
                // coroutine this routine runs in.
                val job = (captured3 as CoroutineScope).context().get(ContextKeys.JOB) as Job
                mutation = Mutation(job)
                val current = guard.current
                // Swaps this mutation into guard.current. The inner loop retries the
                // compare-and-set while the slot still holds the value just read; when another
                // thread replaces it first, the outer loop rereads it.
                claim@ while (true) {
                    val previous = current.get() as Mutation?
                    if (previous != null) {
                        val priority = MutatePriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    do {
                        if (current.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                // The displaced holder's job is cancelled only after this swap has
                                // succeeded, so a lost race never cancels anything.
                                previous.job.cancel(MutationInterruption("Mutation interrupted"))
                            }
                            break@claim
                        }
                    } while (current.get() === previous)
                }
                // The lock is awaited only after the slot is claimed and the previous job
                // cancelled, so this call queues behind a holder that has already been told to
                // stop.
                val taskLock = guard.lock
                block = captured5 as Function1<Any?, Any?>
                // Parked for label 1: mutation in captured3, lock in captured1, block in
                // savedReceiver, guard in captured2.
                captured3 = mutation
                captured1 = taskLock
                savedReceiver = block
                captured2 = guard
                label = 1
                if (taskLock.acquire(this) === suspended) {
                    return suspended
                }
                lock = taskLock
            }
            1 -> {
                guard = captured2 as MutationGuard
                block = savedReceiver as Function1<Any?, Any?>
                lock = captured1 as Mutex
                mutation = captured3 as Mutation
                ResultChecks.throwOnFailure(result)
            }
            2 -> {
                guard = savedReceiver as MutationGuard
                lock = captured1 as Mutex
                mutation = captured3 as Mutation
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    // A failed block resumes here. abortMutation always throws, so the finish call
                    // below is reached only on success.
                    abortMutation(guard, mutation, lock, e)
                }
                return finishMutation(guard, mutation, lock, result)
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome = try {
            captured3 = mutation
            captured1 = lock
            savedReceiver = guard
            // For label 2 the guard moves into savedReceiver, replacing the block, and captured2
            // is cleared.
            captured2 = null
            label = 2
            // The block receives this instance as its continuation, so a suspended block resumes
            // into label 2.
            block.call(this)
        } catch (e: Throwable) {
            abortMutation(guard, mutation, lock, e)
        }
        if (outcome === suspended) {
            return suspended
        }
        return finishMutation(guard, mutation, lock, outcome)
    }

    /**
     * Frees the guard's slot if it still holds this mutation, releases the lock and rethrows
     * error; it never returns normally.
     */
    private fun abortMutation(guard: MutationGuard, mutation: Mutation, lock: Mutex, error: Throwable): Nothing {
        try {
            val current = guard.current
            // Clear the slot unless another mutation has already replaced this one
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
            // Throwing inside the try routes every exit through the catch, so the lock is released
            // both for error and for any failure while clearing the slot.
            throw error
        } catch (e: Throwable) {
            lock.release(null)
            throw e
        }
    }

    /**
     * Clears the slot the same way as abortMutation, then releases the lock and hands back
     * outcome. The lock is released once, whether or not clearing throws.
     */
    private fun finishMutation(guard: MutationGuard, mutation: Mutation, lock: Mutex, outcome: Any?): Any? {
        try {
            val current = guard.current
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
        } catch (e: Throwable) {
            lock.release(null)
            throw e
        }
        lock.release(null)
        return outcome
    }

    /**
     * Runs until the pending result completes or fails, then cancels any job in jobRef and removes
     * the observer on both paths. Returns unit at once if the lifecycle is already destroyed.
     */
    private fun runLifecycle(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val tracker = captured2 as Lifecycle
        val jobRef: Box
        val observerRef: Box
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // A destroyed lifecycle delivers no further events, so no observer is registered
                // and the action never runs.
                if (tracker.state == Lifecycle.State.DESTROYED) {
                    return UnitValue.INSTANCE
                }
                // Both boxes exist before the observer is built, so cleanup can run on every path,
                // even when the observer was never created.
                jobRef = Box()
                observerRef = Box()
                val outcome = try {
                    val stage = captured3 as Lifecycle.State
                    val scope = captured4 as CoroutineScope
                    val action = captured5 as Function2<Any?, Any?, Any?>
                    captured1 = jobRef
                    savedReceiver = observerRef
                    label = 1
                    val pending = PendingResult(1, ResumeUtils.intercepted(this))
                    pending.prepare()
                    // Ordinals follow Lifecycle.State order: CREATED (2) pairs ON_CREATE with
                    // ON_DESTROY, STARTED (3) pairs ON_START with ON_STOP, and RESUMED (4) pairs
                    // ON_RESUME with ON_PAUSE. DESTROYED and INITIALIZED give null for both.
                    val startEvent = when (stage.ordinal) {
                        2 -> Lifecycle.Event.ON_CREATE
                        3 -> Lifecycle.Event.ON_START
                        4 -> Lifecycle.Event.ON_RESUME
                        else -> null
                    }
                    val stopEvent = when (stage.ordinal) {
                        2 -> Lifecycle.Event.ON_DESTROY
                        3 -> Lifecycle.Event.ON_STOP
                        4 -> Lifecycle.Event.ON_PAUSE
                        else -> null
                    }
                    val lock = TaskLock()
                    val observer = StageObserver(startEvent, jobRef, scope, stopEvent, pending, lock, action)
                    observerRef.value = observer
                    tracker.addObserver(observer)
                    // Suspends on the pending result that was handed to the observer; label 1 is
                    // the resume from it.
                    pending.result()
                } catch (e: Throwable) {
                    releaseObserver(tracker, jobRef, observerRef)
                    throw e
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                observerRef = savedReceiver as Box
                jobRef = captured1 as Box
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    releaseObserver(tracker, jobRef, observerRef)
                    throw e
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached by an immediate return from pending.result or by label 1 after a successful
        // resume.
        releaseObserver(tracker, jobRef, observerRef)
        return UnitValue.INSTANCE
    }

    /**
     * Either box may still be empty; a null job or observer is skipped.
     */
    private fun releaseObserver(tracker: Lifecycle, jobRef: Box, observerRef: Box) {
        val job = jobRef.value as Job?
        if (job != null) {
            job.cancel(null)
        }
        val observer = observerRef.value as LifecycleEventObserver?
        if (observer != null) {
            tracker.removeObserver(observer)
        }
    }

    // Loads the devices, tests each one, re-syncs groups with failures and collects flagged ids
    private fun runRefresh(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val model = captured5 as DeviceModel
        // Resume points: 1 after loadDevices, 2 after a smoke detector test, 3 after any other
        // device test, 4 after syncGroup, 5 after refreshDevice, 6 after checkGroup. Each reads
        // back what was parked under that label and re-enters the loop it left.
        return when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                label = 1
                val loaded = model.repository.loadDevices(this)
                if (loaded === suspended) {
                    return suspended
                }
                startChecks(model, loaded as List<*>)
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                startChecks(model, result as List<*>)
            }
            2 -> {
                val device = captured2 as Device
                val pending = savedReceiver as Iterator<*>
                val devices = captured1 as List<*>
                ResultChecks.throwOnFailure(result)
                recordResult(model, device, (result as TestOutcome).value is ResultError)
                checkDevices(model, devices, pending)
            }
            3 -> {
                val device = captured2 as Device
                val pending = savedReceiver as Iterator<*>
                val devices = captured1 as List<*>
                ResultChecks.throwOnFailure(result)
                recordResult(model, device, (result as CheckOutcome).value is ResultError)
                checkDevices(model, devices, pending)
            }
            4 -> {
                val failedMembers = captured3 as List<*>
                val groups = savedReceiver as Iterator<*>
                val devices = captured1 as List<*>
                ResultChecks.throwOnFailure(result)
                // After syncGroup, the failed members are refreshed from the first, taken from the
                // list parked in captured3.
                if (refreshDevices(model, devices, groups, failedMembers.iterator())) {
                    return suspended
                }
                syncGroups(model, devices, groups)
            }
            5 -> {
                val pending = captured4 as Iterator<*>
                val groups = savedReceiver as Iterator<*>
                val devices = captured1 as List<*>
                ResultChecks.throwOnFailure(result)
                // Resuming after refreshDevice continues the parked iterator, so devices already
                // refreshed are not repeated.
                if (refreshDevices(model, devices, groups, pending)) {
                    return suspended
                }
                syncGroups(model, devices, groups)
            }
            6 -> {
                val group = captured3 as List<*>
                val entries = captured2 as Iterator<*>
                val marked = savedReceiver as MutableSet<Any?>
                val devices = captured1 as List<*>
                ResultChecks.throwOnFailure(result)
                verifyGroups(model, devices, marked, entries, group, result)
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    /**
     * Publishes every device id mapped to null before any test, so checkResults lists all devices
     * as unchecked; duplicate ids collapse to one entry. Then the devices are tested in list
     * order.
     */
    private fun startChecks(model: DeviceModel, devices: List<*>): Any? {
        val capacity = MapSizing.capacityFor(IterableSizing.sizeOrDefault(devices, 10))
        val pending = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
        for (item in devices) {
            pending[(item as Device).id] = null
        }
        model.checkResults.update(null, pending)
        return checkDevices(model, devices, devices.iterator())
    }

    /**
     * Tests each remaining device from pending and records whether its outcome value is a
     * ResultError. It then groups all devices by groupKey and moves on to syncGroups. Returns the
     * suspension marker when a test suspends; the resume path records that device and re-enters
     * with the same iterator.
     */
    private fun checkDevices(model: DeviceModel, devices: List<*>, pending: Iterator<*>): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val repository = model.repository
        while (pending.hasNext()) {
            val device = pending.next() as Device
            val failed: Boolean
            // Smoke detectors use their own test and resume at label 2. All other types resume at
            // label 3, which reads the result as a CheckOutcome instead of a TestOutcome.
            if (device.type == DeviceType.SMOKE_DETECTOR) {
                captured1 = devices
                savedReceiver = pending
                captured2 = device
                label = 2
                val outcome = repository.testSmokeDetector(device, this)
                if (outcome === suspended) {
                    return suspended
                }
                failed = (outcome as TestOutcome).value is ResultError
            } else {
                captured1 = devices
                savedReceiver = pending
                captured2 = device
                label = 3
                val outcome = repository.testDevice(device, this)
                if (outcome === suspended) {
                    return suspended
                }
                failed = (outcome as CheckOutcome).value is ResultError
            }
            recordResult(model, device, failed)
        }
        // Groups keep first-seen key order, and each list holds at least one device.
        val groups = LinkedHashMap<Any?, Any?>()
        for (item in devices) {
            val key = (item as Device).groupKey
            var members = groups[key]
            if (members == null) {
                members = ArrayList<Any?>()
                groups[key] = members
            }
            (members as MutableList<Any?>).add(item)
        }
        return syncGroups(model, devices, groups.entries.iterator())
    }

    /**
     * Replaces checkResults and descriptions with new maps rather than changing the current ones.
     * Example: with {a: null, b: null} and device a failing, checkResults becomes {a: true, b:
     * null}.
     */
    private fun recordResult(model: DeviceModel, device: Device, failed: Boolean) {
        val results = model.checkResults
        val current = results.value as Map<Any?, Any?>
        val updated: Map<Any?, Any?>
        // An empty map becomes an immutable single-entry map. Later calls copy it into a
        // LinkedHashMap, so it is never written to.
        if (current.isEmpty()) {
            updated = Collections.singletonMap<Any?, Any?>(device.id, failed)
        } else {
            val copy = LinkedHashMap<Any?, Any?>(current)
            copy[device.id] = failed
            updated = copy
        }
        results.update(null, updated)
        val descriptions = model.descriptions
        val currentTexts = descriptions.value as Map<Any?, Any?>
        val text = model.repository.describe(device)
        val updatedTexts: Map<Any?, Any?>
        if (currentTexts.isEmpty()) {
            updatedTexts = Collections.singletonMap<Any?, Any?>(device.id, text)
        } else {
            val copy = LinkedHashMap<Any?, Any?>(currentTexts)
            copy[device.id] = text
            updatedTexts = copy
        }
        descriptions.update(null, updatedTexts)
    }

    /**
     * For each group with at least one failed device, syncs the whole group and then refreshes
     * only the failed devices. Returns the suspension marker from either step; otherwise it moves
     * on to verification.
     */
    private fun syncGroups(model: DeviceModel, devices: List<*>, groups: Iterator<*>): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        while (groups.hasNext()) {
            val members = (groups.next() as Map.Entry<*, *>).value as List<*>
            val failedMembers = ArrayList<Any?>()
            for (item in members) {
                val device = item as Device
                val current = model.checkResults.value
                // Only an explicit true counts; devices still null (unchecked) or false are left
                // out.
                if (Helpers.areEqual(MapLookup.valueFor(device.id, current), true)) {
                    failedMembers.add(item)
                }
            }
            if (!failedMembers.isEmpty()) {
                captured1 = devices
                savedReceiver = groups
                captured2 = null
                captured3 = failedMembers
                captured4 = null
                label = 4
                if (model.repository.syncGroup(members, this) === suspended) {
                    return suspended
                }
                if (refreshDevices(model, devices, groups, failedMembers.iterator())) {
                    return suspended
                }
            }
        }
        return startVerification(model, devices)
    }

    /** Refreshes the remaining devices; returns true when a refresh suspended. */
    private fun refreshDevices(model: DeviceModel, devices: List<*>, groups: Iterator<*>, pending: Iterator<*>): Boolean {
        // The iterator is parked in captured4 with label 5, so a resumed refresh continues with
        // the next device.
        while (pending.hasNext()) {
            val device = pending.next() as Device
            captured1 = devices
            savedReceiver = groups
            captured2 = null
            captured3 = null
            captured4 = pending
            label = 5
            if (model.repository.refreshDevice(device, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                return true
            }
        }
        return false
    }

    /**
     * Groups the devices whose needsCheck is set by groupKey and asks checkGroup about each
     * group's first device in turn. With none flagged, it finishes at once with an empty set.
     */
    private fun startVerification(model: DeviceModel, devices: List<*>): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val marked = LinkedHashSet<Any?>()
        val flagged = ArrayList<Any?>()
        for (item in devices) {
            if ((item as Device).needsCheck) {
                flagged.add(item)
            }
        }
        val grouped = LinkedHashMap<Any?, Any?>()
        val size = flagged.size
        var index = 0
        while (index < size) {
            val item = flagged[index]
            index++
            val key = (item as Device).groupKey
            var members = grouped[key]
            if (members == null) {
                members = ArrayList<Any?>()
                grouped[key] = members
            }
            (members as MutableList<Any?>).add(item)
        }
        val entries = grouped.entries.iterator()
        if (!entries.hasNext()) {
            return finishRefresh(model, devices, marked)
        }
        val group = entries.next().value as List<*>
        // Every group list was created on its first add, so it always has a first device.
        val first = ListAccess.first(group) as Device
        captured1 = devices
        savedReceiver = marked
        captured2 = entries
        captured3 = group
        captured4 = null
        label = 6
        val verdict = model.repository.checkGroup(first, this)
        if (verdict === suspended) {
            return suspended
        }
        return verifyGroups(model, devices, marked, entries, group, verdict)
    }

    /**
     * Takes the verdict for group; true marks every id in that group, not just the device checked.
     * It then checks the next group's first device, resuming at label 6 with group, entries and
     * marked parked.
     */
    private fun verifyGroups(
        model: DeviceModel,
        devices: List<*>,
        marked: MutableSet<Any?>,
        entries: Iterator<*>,
        group: List<*>,
        verdict: Any?,
    ): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = group
        var outcome = verdict
        do {
            if (outcome as Boolean) {
                val ids = ArrayList<Any?>(IterableSizing.sizeOrDefault(current, 10))
                for (item in current) {
                    ids.add((item as Device).id)
                }
                CollectionAdd.addAll(marked, ids)
            }
            // After the last group, the marked ids are published.
            if (!entries.hasNext()) {
                return finishRefresh(model, devices, marked)
            }
            current = (entries.next() as Map.Entry<*, *>).value as List<*>
            val first = ListAccess.first(current) as Device
            captured1 = devices
            savedReceiver = marked
            captured2 = entries
            captured3 = current
            captured4 = null
            label = 6
            outcome = model.repository.checkGroup(first, this)
        } while (outcome !== suspended)
        return suspended
    }

    /**
     * Publishes the marked ids even when empty. Alerts are only switched on here, never off. Smoke
     * detectors are refreshed once, however many the list holds.
     */
    private fun finishRefresh(model: DeviceModel, devices: List<*>, marked: Set<*>): Any? {
        val repository = model.repository
        model.flaggedIds.publish(marked)
        if (!marked.isEmpty()) {
            repository.alerts.setActive(true)
        }
        for (item in devices) {
            if ((item as Device).type == DeviceType.SMOKE_DETECTOR) {
                repository.refreshSmokeDetectors()
                break
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Single suspension: label 0 starts repeatGestures with a TapLoop built from the receiver
     * scope, a PressScope and the four callbacks, and label 1 only rethrows a failure. Returns
     * unit once the loop ends.
     */
    private fun runDeviceAction(result: Any?): Any? {
        val scope = captured1 as PointerInputScope
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val taskScope = savedReceiver as CoroutineScope
                val pressScope = PressScope(scope)
                val onFirst = captured2 as Function1<Any?, Any?>
                val onSecond = captured3 as Function1<Any?, Any?>
                val onPress = captured4 as Function3<*, *, *, *>
                val onLast = captured5 as Function1<Any?, Any?>
                val loop = TapLoop(taskScope, pressScope, onFirst, onSecond, onPress, onLast, null)
                label = 1
                if (GestureLoops.repeatGestures(scope, loop, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
