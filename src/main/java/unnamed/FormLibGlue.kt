/*
 * Gives Kotlin shapes to the fields and hooks that the dispatcher and action-block code reads and
 * writes. The covered areas are a clickable node's held presses, an observer registry, a
 * schedule-tracking node, a text field's key handling, animation and bottom-sheet state, and a
 * foreground work updater. The suspend task classes keep their receiver and arguments from
 * construction. When invoked with a CoroutineScope, each one forwards to a single abstract suspend
 * member, so the concrete subclass decides what actually runs. Fields are @JvmField, so Java
 * callers read and write them directly as plain fields.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope

// The library copies' names in CallbackDispatcher (cases 0, 10, 11, 15, 16, default) and ActionBlock (4, 5, 6, default): only the
// members those copies read; what the library does beyond them is left to abstract members.

/** The clickable node as its focus-lost handler (case 0) sees it: the presses it holds and their removal. */
abstract class DeviceScanner : Modifier.Node() {
    /**
     * Created with the node and never reassigned, so a reference to it stays valid; its contents
     * are reset in place through clear().
     */
    @JvmField val slots = SlotMap()
    @JvmField var pending: Any? = null
    /**
     * Nullable, so every reader must handle the case where no request is held.
     */
    @JvmField var current: PendingRequest? = null
    abstract fun stopAll()
    abstract fun resetState()
    /**
     * Suspending, so it can only run inside a coroutine; RemovePendingTask is the wrapper that
     * makes it launchable.
     */
    abstract suspend fun remove(request: PendingRequest)
}
/** A scatter map's keys and control words (eight slot bytes each). */
class SlotMap {
    /**
     * Eight key slots, all null at first; clear() refills this same array, so its capacity stays
     * eight.
     */
    @JvmField var keys = arrayOfNulls<Any>(8)
    /**
     * Both control words start at EMPTY_GROUP, the same value clear() writes, so a fresh map and a
     * cleared map are identical.
     */
    @JvmField var control = longArrayOf(EMPTY_GROUP, EMPTY_GROUP)
    /**
     * Fills the existing arrays instead of replacing them, so anything already holding keys or
     * control still sees the cleared contents.
     */
    fun clear() { keys.fill(null); control.fill(EMPTY_GROUP) }
    private companion object { const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L }
}
class PendingRequest
/**
 * Invoking it with any scope suspends until scanner.remove(request) returns, passing the request
 * given at construction.
 */
class RemovePendingTask(private val scanner: DeviceScanner, private val request: PendingRequest, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scanner.remove(request)
}

/** Room's invalidation observers (case 10). */
class ListenerRegistry { @JvmField val lock = ReentrantLock(); @JvmField val listeners = LinkedHashMap<Any?, Listener>() }
class Listener
/**
 * A fun interface, so a Kotlin lambda can be passed wherever an ErrorSink is expected.
 */
fun interface ErrorSink { fun report(t: Throwable) }

/** A node that reads a local and launches an update at an offset (case 15). */
abstract class ScheduleTracker : Modifier.Node(), CompositionLocalConsumerModifierNode {
    /**
     * ScheduleUpdateTask calls this with the offset, entry and failure callback exactly as they
     * were captured.
     */
    abstract suspend fun update(offset: Long, entry: TrackerEntry, onFailure: ScheduleUpdate)
}
interface TrackerEntry
/**
 * The default is null, so a read without a provider yields null and consumers must check for it.
 * Being a static local, a change of provided value recomposes the whole providing subtree rather
 * than only its readers.
 */
object FragmentKeys { @JvmField val scheduleKey = staticCompositionLocalOf<TrackerEntry?> { null } }
class ScheduleUpdate(@JvmField val tracker: ScheduleTracker, @JvmField val offset: Long)
/**
 * Invocation suspends on tracker.update with the values fixed at construction.
 */
class ScheduleUpdateTask(private val tracker: ScheduleTracker, private val offset: Long, private val entry: TrackerEntry, private val onFailure: ScheduleUpdate,
    completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = tracker.update(offset, entry, onFailure)
}
/**
 * An ArrayList of Any?, so nulls and duplicate tasks are both kept.
 */
class ThreadQueue { @JvmField val tasks = ArrayList<Any?>() }

/** The text field's key handling (default case): the key event, the field's state and its key bindings. */
class KeyEventHolder(@JvmField val event: android.view.KeyEvent)
/**
 * Every collaborator is fixed at construction; only the way commands are applied is left to
 * subclasses through applyCommands.
 */
abstract class KeyDispatcher(@JvmField val textState: TextState, @JvmField val allowCommit: Boolean, @JvmField val accentCombiner: AccentCombiner,
    @JvmField val matcher: KeyMatcher, @JvmField val state: KeyState, @JvmField val buffer: Any?, @JvmField val layoutState: LayoutSource,
    @JvmField val changes: Function1Adapter, @JvmField val repeat: Repeat?) {
    abstract fun applyCommands(commands: List<TextCommit>)
}
class TextState { @JvmField var cachedValue: Any? = null }
class AccentCombiner { @JvmField var pendingAccent: Int? = null }
class TextCommit(@JvmField val text: String, @JvmField val cursor: Int)
/**
 * The result is nullable, so a key with no binding must be handled by the caller.
 */
fun interface KeyMatcher { fun lookup(event: android.view.KeyEvent): MatchResult? }
fun interface LayoutSource { fun getLayout(): Any? }
abstract class MatchResult(@JvmField val modifiesText: Boolean) { abstract fun apply(context: KeyContext, consumed: Flag) }
class MatchAction(private val match: MatchResult, dispatcher: KeyDispatcher, private val consumed: Flag, kind: Int) : Function1Adapter {
    /**
     * p1 is cast to KeyContext, so any other argument throws ClassCastException before match.apply
     * runs; the result is always UnitSingleton.INSTANCE.
     */
    override fun l(p1: Any?): Any { match.apply(p1 as KeyContext, consumed); return UnitSingleton.INSTANCE }
}
/**
 * Uses ==, so two nulls count as the same state and null against non-null does not.
 */
object KeyUtils { @JvmStatic fun sameState(a: Any?, b: Any?) = a == b }
class Repeat { @JvmField var cancelled = false }
class Flag { @JvmField var value = false }

/** InfiniteTransition's animation state (ActionBlock 4): initial / target values, animation, running flags. */
class InfiniteAnimationState(@JvmField val transition: Transition) {
    @JvmField var initialValue: Any? = null
    @JvmField var targetValue: Any? = null
    @JvmField var animation: TargetAnimationArgs? = null
    @JvmField var i = false
    @JvmField var j = false
    class Transition(@JvmField val b: MutableState<Boolean>)
}
class AnimationSpecHandle
/** TargetBasedAnimation's arguments: spec, converter, initial and target values, initial velocity. */
class TargetAnimationArgs(@JvmField val spec: AnimationSpecHandle, @JvmField val converter: Any?, @JvmField val initial: Any?, @JvmField val target: Any?, @JvmField val velocity: Any?)

/** The bottom sheet's state (ActionBlock 5, 6): its anchored drag state and three callbacks. */
abstract class ModalSheetState(@JvmField val anchoredDraggableState: Anchored) {
    @JvmField var e: SheetCallback? = null
    @JvmField var f: SheetCallback? = null
    @JvmField var c_2: SheetCallback? = null
    abstract suspend fun run(kind: Int)
    abstract class Anchored(@JvmField val currentValue: State<SheetAnchorValue>) { abstract fun anchors(): Anchors }
    class Anchors(@JvmField val a: Map<SheetAnchorValue, Float>)
}
interface SheetCallback
enum class SheetAnchorValue { Hidden, Expanded, PartiallyExpanded }
abstract class SheetAnimatable { abstract suspend fun run(kind: Int) }
class SheetAnimatableTask(private val target: SheetAnimatable, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.run(kind)
}
class SheetStateTask(private val sheet: ModalSheetState, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.run(kind)
}
/**
 * Runs action.a() for any cause, including null, so the action fires alike on normal completion,
 * failure and cancellation.
 */
class CompletionActionHandler(private val kind: Int, private val action: NoArgAction) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { action.a() }
}

/** WorkManager's foreground updater (ActionBlock default): the work spec store, the processor, the foreground info. */
class WorkForegroundUpdater(@JvmField val workSpecs: WorkSpecs, @JvmField val processor: WorkProcessor)
/**
 * Returns null for an unknown id, so callers must handle a missing spec.
 */
fun interface WorkSpecs { fun getWorkSpec(id: String): WorkSpecRecord? }
/**
 * Builds a new WorkGenerationalId from this record's id and generation on every call.
 */
class WorkSpecRecord(@JvmField val id: String, @JvmField val state: Any, @JvmField val generation: Int) { fun generationalId() = WorkGenerationalId(id, generation) }
class WorkGenerationalId(@JvmField val workSpecId: String, @JvmField val generation: Int)
class WorkerWrapperEntry(@JvmField val workSpec: WorkSpecRecord)
class WorkProcessor(@JvmField val context: Context) {
    /**
     * A plain object meant for synchronized blocks; the two maps below are keyed by work spec id.
     */
    @JvmField val lock = Any()
    @JvmField val enqueuedWorkMap = HashMap<String, WorkerWrapperEntry>()
    @JvmField val foregroundWorkMap = HashMap<String, WorkerWrapperEntry>()
    /**
     * Null until a wake lock is created for foreground work.
     */
    @JvmField var foregroundLock: PowerManager.WakeLock? = null
    companion object { @JvmField val TAG = "Processor" }
}
class WorkForegroundInfo(@JvmField val notificationId: Int, @JvmField val foregroundServiceType: Int, @JvmField val notification: Notification)
/**
 * get() returns a logger that discards every message, so debug calls here produce no output.
 */
fun interface WorkDebugLogger { fun debug(tag: String, message: String); companion object { @JvmStatic fun get() = WorkDebugLogger { _, _ -> } } }
object WakeLockFactory { @JvmStatic fun newWakeLock(context: Context, tag: String): PowerManager.WakeLock =
    (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag) }
object ForegroundServiceIntents {
    @JvmField val TAG = "SystemFgDispatcher"
    /**
     * An explicit intent to SystemForegroundService carrying the start action; its extras hold the
     * id's spec id and generation plus the info's notification id, service type and notification.
     */
    @JvmStatic fun startForegroundIntent(context: Context, id: WorkGenerationalId, info: WorkForegroundInfo) = Intent(context, androidx.work.impl.foreground.SystemForegroundService::class.java)
        .setAction("ACTION_START_FOREGROUND").putExtra("KEY_WORKSPEC_ID", id.workSpecId).putExtra("KEY_GENERATION", id.generation)
        .putExtra("KEY_NOTIFICATION_ID", info.notificationId).putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType).putExtra("KEY_NOTIFICATION", info.notification)
}
object Utf8CharsetHolder { @JvmField val UTF_8: java.nio.charset.Charset = Charsets.UTF_8 }
