/*
 * Wraps a kotlinx MutableStateFlow so its value can be set outright or swapped only when it still
 * equals an expected one. StateFlowWrapper and StateView forward every read to state. When the
 * value is 3, updateState(3, 4) stores 4 and returns true, while updateState(5, 6) changes nothing
 * and returns false.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' MutableStateFlow under another name. */
open class StateFlowImpl(private val flow: MutableStateFlow<Any?>) : MutableStateFlowAdapter<Any?>(flow), MutableValueFlow {
    fun setState(v: Any?) { flow.value = v }
    /** As the library's own updateState: a null expect sets the value unconditionally. */
    override fun updateState(expect: Any?, v: Any?): Boolean =
        if (expect == null) { flow.value = v; true } else flow.compareAndSet(expect, v)
}

/** MutableStateFlow as the settings view model declares it. */
interface MutableValueFlow : MutableStateFlow<Any?> {
    fun updateState(expect: Any?, v: Any?): Boolean
}

/** A read-only state flow (ReadonlyStateFlow) keeping the flow it shows in `state`. */
open class StateFlowWrapper(@JvmField val state: StateFlow<Any?>) : StateFlow<Any?> by state

/** The read-only view of a state flow (asStateFlow). */
open class StateView(flow: StateFlow<Any?>) : StateFlowWrapper(flow)

object StateFlows {
    /**
     * Each call creates a new flow, so two calls never share a value.
     */
    @JvmStatic fun mutableOf(v: Any?) = StateFlowImpl(MutableStateFlow(v))
}
