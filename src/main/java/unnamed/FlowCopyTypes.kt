/*
 * Supplies flow interfaces and the slot bookkeeping a state flow keeps for its collectors. Each
 * collector claims a StateFlowSlot through allocateSlot and returns it through freeSlot. Both
 * methods lock on the flow object, and a slot's state goes from null to NO_UPDATE when it is
 * claimed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

// The kotlinx state-flow copy (DeviceTrackerImpl) on the real Flow types; the slot machinery is
// internal in kotlinx, so AbstractSlotFlow and StateFlowSlot port it.

interface FusibleSource<T> : Flow<T> {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T>
}

interface MutableValueSource<T> : FlowCollector<T> {
    fun getValue(): T
}

interface CancellableSource<T> : Flow<T>

/** A collector's slot: null when free, else NO_UPDATE, UPDATE_PENDING or the waiting continuation. */
class StateFlowSlot {
    @JvmField val state = AtomicReference<Any?>()
}

/** kotlinx AbstractSharedFlow's slot allocation (starts with createSlotArray(), doubles when full). */
abstract class AbstractSlotFlow<S : StateFlowSlot> {
    protected var slots: Array<S?>? = null
        private set
    private var nCollectors = 0
    private var nextIndex = 0
    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(): Array<S?>
    protected fun allocateSlot(): S = synchronized(this) {
        val current = slots ?: createSlotArray()
        // The array grows only when every slot is taken, so the scan below finds a free one: with
        // two slots both taken, the array becomes four long and the search goes on from nextIndex.
        val all = if (nCollectors >= current.size) current.copyOf(2 * current.size) else current
        slots = all
        var index = nextIndex
        var slot: S
        while (true) {
            // Slots are created lazily, and the compare-and-set from null claims a slot only if it
            // is free; taken slots are skipped as index wraps round.
            slot = all[index] ?: createSlot().also { all[index] = it }
            index = (index + 1) % all.size
            if (slot.state.compareAndSet(null, FlowStatics.NO_UPDATE)) break
        }
        nextIndex = index
        nCollectors++
        slot
    }

    protected fun freeSlot(slot: S) = synchronized(this) {
        // Once the last collector leaves, scanning restarts at index 0, and the null state marks
        // the slot free for allocateSlot.
        if (--nCollectors == 0) nextIndex = 0
        slot.state.set(null)
    }
}

object ValueFlows {
    @JvmField val NULL_VALUE = Any()

    /** A buffered flow on context (kotlinx fuseStateFlow's general case). */
    fun <T> fuseValueFlow(flow: Flow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        flow.flowOn(context).buffer(capacity, onBufferOverflow)
}
