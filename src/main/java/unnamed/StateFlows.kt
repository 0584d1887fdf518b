package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' MutableStateFlow under the decompiled name. */
open class StateFlowImpl(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun setState(v: Any?) { flow.value = v }
    fun i(v: Any?) { flow.value = v }
    /** As the library's own updateState: a null expect sets the value unconditionally. */
    fun updateState(expect: Any?, v: Any?): Boolean =
        if (expect == null) { flow.value = v; true } else flow.compareAndSet(expect, v)
}

/** The read-only view of a state flow (asStateFlow). */
open class StateView(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

object StateFlows {
    @JvmStatic fun mutableOf(v: Any?) = StateFlowImpl(MutableStateFlow(v))
}
