/*
 * Holds one current value that collectors watch as a conflated stream. Each collector takes a slot
 * from the base class, emits the value when it differs from the last one it emitted, and then
 * parks on its slot until a writer marks it. Writers go through updateState, which swaps the value
 * under the object lock and then walks the slot array outside the lock, either marking idle slots
 * as pending or resuming parked waiters. Null is stored as ValueFlows.NULL_VALUE, so a null
 * expected state in updateState can mean "no expectation". The version counter is odd while a
 * notification pass runs, so concurrent writers hand their notification to that pass.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StateFlowSlot as StateSlot

class DeviceTrackerImpl<T>(initialState: Any?) : AbstractSlotFlow<StateSlot>(), Flow<T>, FusibleSource<T>,
    MutableValueSource<T>, CancellableSource<T> {

    /**
     * Even when no pass is running and odd during one. A writer arriving mid-pass adds 2, which
     * keeps it odd but changes the number, so the running pass loops again.
     */
    @JvmField
    var version: Int = 0

    /**
     * Read and written only through stateUpdater, whose field name string must match this name.
     */
    @Volatile
    private var `_state$volatile`: Any? = initialState

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The finally block frees the slot on every exit, including the cancellation thrown inside
        // the loop.
        val slot = allocateSlot()
        try {
            val job = coroutineContext[Job]
            // A null oldState forces an emit on the first pass.
            var oldState: Any? = null
            while (true) {
                val newState = stateUpdater.get(this)
                // Checked on every pass, because a pending update lets the loop run again without
                // suspending.
                if (job != null && !job.isActive) {
                    throw job.getCancellationException()
                }
                // Compares against the last emitted value, so A then B then A between two wakeups
                // emits nothing.
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === ValueFlows.NULL_VALUE) null else newState) as T)
                    oldState = newState
                }
                // Suspend until the next update unless one is already pending for this slot
                val slotState = slot.state
                // Swapping in NO_UPDATE consumes any pending mark; a slot in use is expected to
                // hold a non-null state.
                val previous = slotState.getAndSet(FlowStatics.NO_UPDATE)!!
                if (previous !== FlowStatics.UPDATE_PENDING) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                        val waiter = CancellableWaiter(1, uCont.intercepted())
                        waiter.initCancellability()
                        // A failed swap means a writer marked the slot after the getAndSet above,
                        // so the waiter resumes at once and the pending mark is consumed on the
                        // next pass.
                        if (!slotState.compareAndSet(FlowStatics.NO_UPDATE, waiter)) {
                            waiter.resume(Unit)
                        }
                        waiter.getResult()
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    /**
     * For capacity 0, 1 or -2 with DROP_OLDEST, the flow is returned as is; every other
     * combination is handed to ValueFlows.fuseValueFlow.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        if ((capacity >= 0 && capacity < 2) || capacity == -2) {
            if (onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                return this
            }
        }
        return ValueFlows.fuseValueFlow(this, context, capacity, onBufferOverflow)
    }

    override fun createSlot(): StateSlot {
        return StateSlot()
    }

    override fun createSlotArray(): Array<StateSlot?> {
        return arrayOfNulls(2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T {
        val state = stateUpdater.get(this)
        return (if (state === ValueFlows.NULL_VALUE) null else state) as T
    }

    /**
     * Both sides are encoded, so a null expect is compared against the stored NULL_VALUE rather
     * than skipping the check.
     */
    fun compareAndSet(expect: T, update: T): Boolean {
        return updateState(expect ?: ValueFlows.NULL_VALUE, update ?: ValueFlows.NULL_VALUE)
    }

    fun setValue(value: T) {
        updateState(null, value ?: ValueFlows.NULL_VALUE)
    }

    /**
     * Returns false only when expectedState is non-null and differs by equals; setting an equal
     * value returns true without notifying anyone.
     */
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (expectedState != null && oldState != expectedState) {
                return false
            }
            if (oldState == newState) {
                return true
            }
            stateUpdater.set(this, newState)
            curSequence = version
            // An odd version means another update is already notifying the collectors
            if ((curSequence and 1) != 0) {
                // For example, version 3 becomes 5: the running pass sees 5 and repeats.
                version = curSequence + 2
                return true
            }
            // Moving from even to odd, for example 0 to 1, claims the notification pass; the slot
            // array is taken under the lock but walked outside it.
            curSequence += 1
            version = curSequence
            curSlots = slots
        }
        while (true) {
            val currentSlots = curSlots
            if (currentSlots != null) {
                for (slot in currentSlots) {
                    if (slot != null) {
                        val slotState = slot.state
                        while (true) {
                            // A null slot state is skipped.
                            val current = slotState.get() ?: break
                            if (current === FlowStatics.UPDATE_PENDING) {
                                break
                            }
                            if (current === FlowStatics.NO_UPDATE) {
                                // Marking an idle slot pending makes that collector's next
                                // getAndSet skip suspension.
                                if (slotState.compareAndSet(current, FlowStatics.UPDATE_PENDING)) {
                                    break
                                }
                            } else if (slotState.compareAndSet(current, FlowStatics.NO_UPDATE)) {
                                (current as CancellableWaiter).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            synchronized(this) {
                val sequence = version
                // An unchanged version ends the pass by making it even, for example 1 to 2;
                // otherwise the pass rescans a fresh slot array with the newer number.
                if (sequence == curSequence) {
                    version = curSequence + 1
                    return true
                }
                curSlots = slots
                curSequence = sequence
            }
        }
    }

    override suspend fun emit(value: T) {
        // Never suspends; it is the same as setValue.
        setValue(value)
    }

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            DeviceTrackerImpl::class.java, Any::class.java, "_state\$volatile"
        )
    }
}
