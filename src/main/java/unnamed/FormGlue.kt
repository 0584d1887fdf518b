/*
 * Glue for the device setup forms: a StateFlow wrapper, small set and permission helpers, and
 * coroutine bodies for probing an address, toggling the LED or cloud, and saving. The bodies read
 * and write DeviceSetupViewModel's stateFlow, repository and device fields. Saving an existing
 * device launches in the view model's scope.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** MutableStateFlow under another name: j(expect, v) = updateState (a null expect sets). */
open class MutableStateFlowAdapter<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initial: T) : this(MutableStateFlow(initial))
    /**
     * j(old, new) changes the value only if it still equals old, so it fails once another writer
     * has changed it. A null expect always sets the value and returns true.
     */
    fun j(expect: T?, v: T) = if (expect == null) { flow.value = v; true } else flow.compareAndSet(expect, v)
}

/** Job under another name: e = cancel. */
interface JobWithCancel : Job { fun e(cause: CancellationException?) }

/** The local-network permission as the add form checks it. */
enum class PermissionStatus { NOT_REQUIRED, GRANTED, DENIED }

object PermissionCompat { @JvmStatic fun checkPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission) }
object InputChecks { @JvmStatic fun isNotBlank(s: CharSequence) = s.isNotBlank() }
object SetUtils {
    /**
     * Both return a new LinkedHashSet and leave the input untouched. Adding a present element or
     * removing an absent one yields an equal set in the same order.
     */
    @JvmStatic fun <T> plus(set: Set<T>, e: T) = LinkedHashSet(set).apply { add(e) }
    @JvmStatic fun <T> minus(set: Set<T>, e: T) = LinkedHashSet(set).apply { remove(e) }
}
object ListBuilders { @JvmStatic fun <T> listOf(e: T) = kotlin.collections.listOf(e) }

/** The add form's probe of the typed address (kind 0 while typing: after a pause; 2 on a type change: at once). */
class ScanTask(private val vm: DeviceSetupViewModel, private val ip: String, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 waits; if the coroutine is cancelled during the 800 ms, no probe is made.
        if (kind == 0) delay(800)
        val host = ip.trim()
        if (!host.isIpAddress()) return
        DeviceSetupViewModel.fetchDeviceInfo(vm, host)
        // Runs after the fetch, so reachable reflects whether fetchDeviceInfo left a discovered
        // device.
        vm.stateFlow.update { it.copy(probed = true, reachable = vm.discoveredDevice != null) }
    }
}

/** The edit form's toggles: kind 1 the LED (target = host), kind 0 the cloud connection (target = the device row). */
class ToggleTask(private val vm: DeviceSetupViewModel, private val target: Any, private val on: Boolean, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // target must be a String for kind 1 and a Detector otherwise, or the cast throws
        // ClassCastException.
        if (kind == 1) vm.repository.setLed(target as String, on) else vm.repository.setCloud(target as Detector, on)
    }
}

/** Save without a channel choice: a new device is probed and added; an edited one gets its name and address, and its names go to the device. */
class DeviceSetupAction(private val vm: DeviceSetupViewModel, state: MutableStateAdapter, snackbar: MutableStateAdapter, context: Context) : NoArgAction {
    override fun a(): Any {
        // A null deviceId means a new device, which goes through submit instead.
        val id = vm.deviceId ?: return vm.submit().let { UnitSingleton.INSTANCE }
        if (!vm.validateInput()) return UnitSingleton.INSTANCE
        // The state is read before launching, so the coroutine saves the values on screen at the
        // moment of saving.
        val s = vm.stateFlow.value
        vm.viewModelScope.launch {
            // Every listed option gets the trimmed host, but only the option whose id matches
            // deviceId is renamed. syncNames and isDone run only after the loop.
            vm.availableOptions.forEach { vm.repository.update(it.copy(name = if (it.id == id) s.name.trim() else it.name, ipAddress = s.host.trim())) }
            vm.repository.syncNames(vm.availableOptions.map { it.id })
            vm.stateFlow.update { it.copy(isDone = true) }
        }
        return UnitSingleton.INSTANCE
    }
}
