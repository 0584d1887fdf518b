/*
 * Adapts the device list for the settings screen and writes a new order back. DevicesFlow either
 * passes a source flow through unchanged or turns each emitted device list into DetectorEntry rows
 * grouped by address. CoroutineBlock then walks the entries in their new order and stores each
 * changed position through the DAO. The remaining objects give fixed empty collections, the view
 * model's scope, fresh state flows and small collection and range helpers.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted

/** The device list as a flow (kind 10: as the settings screen's entries; other kinds: the rows). */
class DevicesFlow(@JvmField val kind: Int, @JvmField val source: Flow<*>, @JvmField val owner: Any?) : Flow<Any?> {
    /**
     * For kind 10, each emission is cast to a device list and replaced by a new list of entries in
     * the same order, so every element must be a Detector. Every other kind forwards the source's
     * emissions to the collector as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) =
        if (kind == 10) source.collect { collector.emit((it as List<Detector>).map(::DetectorEntry)) } else source.collect(collector)
}

/** A device row on the settings screen; its group (category) is its device's address. */
class DetectorEntry(@JvmField val device: Detector) {
    /**
     * A null address gives a null group, and devices sharing an address fall into the same group.
     */
    @JvmField val category: String? = device.ipAddress
}

/** Writes the settings' new device order into the rows' positions (kind 16), the position column alone so that a rename the list has not shown yet stays. */
class CoroutineBlock(@JvmField val owner: NotificationSettingsViewModel, @JvmField val entries: List<*>, completion: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * An entry's index in entries is its new position, and only devices whose stored position
     * differs get a write, each awaited in turn. For example, entries A(0), C(2), B(1) write C to
     * 1 and B to 2 and leave A alone. Every entry must be a DetectorEntry.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for ((i, e) in entries.withIndex()) (e as DetectorEntry).device.let { if (it.position != i) owner.alarmNotifier.dao.updatePosition(it.id, i) }
    }
}

/** The empty list and set (EmptyList / EmptySet) the settings' flows start from. */
object NoItems : List<Any?> by emptyList() { @JvmField val VALUE = this }
/**
 * Each object is one shared instance whose VALUE points back to itself. As delegates of the
 * standard empty collections, their size is always zero.
 */
object NoCategories : Set<Any?> by emptySet() { @JvmField val VALUE = this }
object NoEntries : List<Any?> by emptyList() { @JvmField val VALUE = this }

/** SharingStarted.WhileSubscribed(stopTimeout, replayExpiration). */
class SharingPolicy(stop: Long, replay: Long) : SharingStarted by SharingStarted.WhileSubscribed(stop, replay)

/**
 * The scope is tied to the view model and is cancelled when the view model is cleared, which ends
 * any coroutine launched in it.
 */
object ViewModelScopes { @JvmStatic fun scopeOf(vm: ViewModel) = vm.viewModelScope }

/**
 * stateOf builds a new flow on every call, so two calls never share a value. listOfOne gives a
 * read-only list of its single element.
 */
object ValueFactories {
    /** MutableStateFlow(value). */
    @JvmStatic fun stateOf(v: Any?) = StateFlowImpl(MutableStateFlow(v))
    @JvmStatic fun <T> listOfOne(v: T) = listOf(v)
}

object IterableHelpers { @JvmStatic fun <T> toList(items: Iterable<T>) = items.toList() }
object CollectionHelpers { @JvmStatic fun <T> addAll(to: MutableCollection<T>, items: Iterable<T>) = to.addAll(items) }
/**
 * Clamps into [min, max]: coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0. A min
 * above max throws IllegalArgumentException.
 */
object RangeMath { @JvmStatic fun coerceIn(v: Long, min: Long, max: Long) = v.coerceIn(min, max) }
