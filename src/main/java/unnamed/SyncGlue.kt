/*
 * Connects the device sync to the code that watches it. Detector builds a device row from the
 * sync's fields, DaoCallable reads every device row, and DbFlows turns such a read into a flow
 * that runs again when its tables change. NotifierCollector passes each emitted value to
 * AlarmNotifier, ReloadTask hands AlarmNotifier's reload to DeviceSyncContinuation, and
 * ViewModelArgs gives view models an event flow.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** The device row as the name sync builds it (SlotSyncCoroutine's names: dur = id, actionId = host, packageName = switch). */
internal fun Detector(dur: Long, name: String, actionId: String, packageName: Int, type: DeviceType, selected: Boolean = false, sourceName: String) =
    Detector(id = dur, name = name, ipAddress = actionId, switchId = packageName, type = type, driver = DriverType.RPC,
        supportsSwitch = selected, position = 0, createdAt = 0, deviceName = sourceName)

/**
 * Java-callable wrappers over Kotlin's collection extensions. firstItem throws
 * NoSuchElementException on an empty list, while firstOrNull returns null. toSet keeps the first
 * of any duplicates, in list order.
 */
object CollectionUtils {
    @JvmStatic fun <T> firstItem(items: List<T>): T = items.first()
    @JvmStatic fun toSet(items: List<*>) = items.toSet()
    @JvmStatic fun toIntArray(items: List<Int>) = items.toIntArray()
    @JvmStatic fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}

object DbFlows {
    /** Room's createFlow: the query again on each change of the tables. */
    fun <R> observeTables(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R) = createFlow(db, false, tables, block)
}

/** Room query bodies of DeviceDao (kind 24: every device, in list order). */
class DaoCallable(@JvmField val dao: DeviceDao, @JvmField val kind: Int) : (SQLiteConnection) -> List<Detector> {
    /**
     * Ties on position fall back to id, so the order is total: devices at positions 0, 0 and 1
     * with ids 7, 3 and 5 come out as 3, 7, 5.
     */
    override fun invoke(c: SQLiteConnection) = c.rows("SELECT * FROM devices ORDER BY position ASC, id ASC", row = ::readDevice)
}

/** Hands what AlarmNotifier observes to it: kind 0 the device list, 1 a verified host. */
class NotifierCollector(@JvmField val owner: AlarmNotifier, @JvmField val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind other than 0 is read as a host. The List cast checks only the list itself and
        // not its elements.
        if (kind == 0) owner.applyDevices(value as List<Detector>) else owner.hostVerified(value as String)
    }
}

/** AlarmNotifier's coroutine bodies, launched on its scope (kind 20: reload). */
class ReloadTask(@JvmField val notifier: AlarmNotifier, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeviceSyncContinuation(notifier, kind)
}

interface RemoteHost {
    suspend fun send(count: Int, payload: String)
}

class RemoteEntry(@JvmField val payload: String)

/** The view models' shared arguments (DependencyProvider case 10). */
class ViewModelArgs {
    /**
     * Each ViewModelArgs builds its own SourceFlow, so view models see the same events only when
     * they share one instance. The flow replays nothing, so a collector gets only what is emitted
     * after it starts.
     */
    @JvmField val source = SourceFlow()
}

/** App-wide one-off events; no code emits on it yet. */
class SourceFlow : MutableSharedFlow<Any> by MutableSharedFlow(extraBufferCapacity = 8)
