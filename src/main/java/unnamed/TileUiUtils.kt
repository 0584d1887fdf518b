/*
 * Gathers static helpers for the tile screens: byte-array and ByteBuffer xor and concatenation,
 * coroutine delay, cancellation and thread-context plumbing, a Room table-change flow,
 * accessibility text built from semantics properties, and the Compose functions that draw tile
 * cards, banners, badges and animated enter/exit content. Each composable opens a restart group
 * and folds per-argument change checks into a flag word. It then runs its body or calls
 * skipToGroupEnd, and leaves a restart block holding its own arguments so the composer can call it
 * again. tileCard, compactTileCard and tileGridItem each find the first pending ScheduleSlot,
 * remember it per schedule list, and pass it to tileDisplayState, whose TileDisplay supplies
 * colors and texts to the drawing code. Visibility animation runs animatedVisibility,
 * animatedEnterExit, animatedEnterExitImpl and targetEnterExitState in that order, and the only
 * instance state, contractType, selects how parseResult reads an activity result.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.room.RoomDatabase
import java.io.Closeable
import java.lang.reflect.Array as ReflectArray
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import bravarel.hestia.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionBase

/**
 * Shared helpers for the tile screens: composables, semantics, coroutine plumbing and byte utilities.
 */
class TileUiUtils(@JvmField val contractType: Int) {

    companion object {
        @JvmField
        var shieldIcon: ImageVector? = null

        @JvmField
        var lockIcon: ImageVector? = null

        /**
         * Stays null until getEditIcon first builds the vector. After that, getEditIcon returns
         * this same instance instead of rebuilding the paths.
         */
        @JvmField
        var editIcon: ImageVector? = null

        /**
         * Zero-length result that toObjectArray hands back for empty collections, so those calls
         * allocate no new array.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val firstContentLambda = ComposableLambdaHolder(ContentLambda(20), false, -1413516573)

        @JvmField
        val secondContentLambda = ComposableLambdaHolder(ContentLambda(21), false, -986962075)

        @JvmField
        val thirdContentLambda = ComposableLambdaHolder(SecondaryContentLambda(3), false, 1729328938)

        @JvmField
        val fourthContentLambda = ComposableLambdaHolder(SecondaryContentLambda(4), false, -204877461)

        @JvmField
        val selectedColorRole = ColorRole.Primary

        @JvmField
        val disabledColorRole = ColorRole.OnSurface

        @JvmField
        val disabledContainerOpacity = 0.1f

        @JvmField
        val unselectedColorRole = ColorRole.OnSurfaceVariant

        @JvmField
        val disabledContentOpacity = 0.38f

        @JvmField
        val enabledOpacity = 1.0f

        @JvmField
        val contentColorRole = ColorRole.OnPrimary

        /**
         * Ten entries from 10^0 to 10^9, so index k holds 10 to the power k. 10^9 is the last
         * power an Int can hold, because 10^10 exceeds Int.MAX_VALUE, 2147483647.
         */
        @JvmField
        val powersOfTen = intArrayOf(
            1, 10, 100, 1000, 10000, 100000,
            1000000, 10000000, 100000000, 1000000000
        )

        @JvmField
        val instantPatternIndices = intArrayOf(1, 2, 4, 5, 7, 8, 10, 11, 13, 14)

        @JvmField
        val dashPositions = intArrayOf(3, 6)

        @JvmField
        val dateDigitIndices = intArrayOf(1, 2, 4, 5, 7, 8)

        /**
         * A fresh Object that equals nothing else, so it only works as an identity marker compared
         * with ===.
         */
        @JvmField
        val NO_FLAGS: Any = Any()

        @JvmField
        val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

        @JvmField
        val specProvider = DefaultSpecHolder(9, SpecLambda(22), FactoryLambda(28))

        @JvmField
        val containerShape = ShapeToken.CornerFull

        @JvmField
        val spacingSmall = 8.0f

        @JvmField
        val iconSize = 24.0f

        @JvmField
        val staticEntry = IndexedConstant(29)

        /**
         * Closes closeable after work that may have failed with e. A null closeable does nothing.
         * With no pending e, an exception from close() propagates unchanged. With e present,
         * anything close() throws is attached to e through addSuppressed and not rethrown, so e
         * stays the primary error. e itself is never thrown here.
         */
        @JvmStatic
        fun closeSafely(closeable: Closeable?, e: Throwable?) {
            if (closeable != null) {
                if (e == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (e2: Throwable) {
                    SharedHelpers.addSuppressed(e, e2)
                }
            }
        }

        /**
         * Joins the arrays into one new array in argument order. A first pass sums the sizes with
         * an overflow guard, and a second pass copies each array at the running offset pos.
         * Example: [1, 2] and [3] give length 3, with copies at offsets 0 and 2, so the result is
         * [1, 2, 3]. No arguments, or only empty ones, give a zero-length array. The inputs are
         * only read.
         */
        @JvmStatic
        fun concatBytes(vararg bs: ByteArray): ByteArray? {
            var length = 0
            for (b in bs) {
                // Tests length + b.size > Int.MAX_VALUE without doing the addition, which would
                // wrap to a negative size. Example: length 2147483000 with b.size 1000 fails,
                // because 2147483000 exceeds 2147483647 - 1000 = 2147482647.
                if (length > Int.MAX_VALUE - b.size) {
                    Throws.illegalState("exceeded size limit")
                    // The null return is reached only if Throws.illegalState returns normally
                    // instead of throwing.
                    return null
                }
                length += b.size
            }
            val result = ByteArray(length)
            var pos = 0
            // Second pass: pos always equals the number of bytes written so far and ends equal to
            // length, so every slot of result is filled exactly once.
            for (b in bs) {
                System.arraycopy(b, 0, result, pos, b.size)
                pos += b.size
            }
            return result
        }

        /**
         * Wraps the caller's continuation and its context in a ScopedResumable. That object goes
         * to MiscOps.startUndispatched twice, as receiver and as completion, so block sees that
         * scope and reports its outcome through it. The value returned is whatever
         * startUndispatched returns: either a finished result or the suspension marker.
         */
        @JvmStatic
        fun awaitSuspend(block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
            val scope = ScopedResumable(continuation, continuation.context())
            return MiscOps.startUndispatched(scope, true, scope, block)
        }

        /**
         * Turns a list of Room table or view names into a MappedFlow driven by the database's
         * invalidation tracker. Names are expanded through the tracker's view map, and each
         * resulting table is resolved to its numeric id. The names and ids feed
         * ObserveTablesBlock, which FlowFromBlock and CoreHelpers.withBuffer wrap, and MappedFlow
         * then pairs that source with db and block. Any name that maps to no table fails with
         * illegalArgument before a flow is built.
         */
        @JvmStatic
        fun createTableFlow(db: RoomDatabase, tables: Array<String>, block: Function1<*, *>): MappedFlow {
            val tracker = db.invalidationTracker()
            // Works on a private copy, so later writes to the caller's array cannot change the
            // names being resolved.
            val tableNames = Arrays.copyOf(tables, tables.size)
            val observer = tracker.observer
            // Collects real table names: a view contributes every table in its viewTables entry,
            // and a plain table name is added as given.
            val resolved = MutableSetBuilder()
            for (name in tableNames) {
                // Keys are looked up lower-cased with Locale.ROOT, so "Users" and "users" resolve
                // alike. The result also does not depend on the device language; Turkish
                // lower-casing, for example, would turn 'I' into a dotless i.
                val set = observer.viewTables.get(name.lowercase(Locale.ROOT))
                if (set != null) {
                    resolved.addAll(set)
                } else {
                    resolved.add(name)
                }
            }
            val names = (StdHelpers.buildSet(resolved) as Collection<String>).toTypedArray()
            val length = names.size
            val ids = IntArray(length)
            var i = 0
            var pair: ValuePair? = null
            // Resolves names to ids in the same order, so ids[k] is the id of names[k]. The loop
            // leaves with a pair only after every name has resolved.
            while (true) {
                if (i >= length) {
                    pair = ValuePair(names, ids)
                    break
                }
                val name = names[i]
                val id = observer.tableIds.get(name.lowercase(Locale.ROOT))
                // An unknown table is an argument error. pair stays null, and the non-null
                // assertion below would throw if illegalArgument ever returned.
                if (id == null) {
                    Failures.illegalArgument("There is no table with name " + name)
                    pair = null
                    break
                }
                ids[i] = id
                i++
            }
            // From here on, names and ids have the same length and are aligned index by index.
            val resolvedNames = pair!!.first as Array<String>
            val resolvedIds = pair.second as IntArray
            val observeBlock = ObserveTablesBlock(observer, resolvedIds, resolvedNames, null, 21)
            val source = CoreHelpers.withBuffer(FlowFromBlock(0, observeBlock), -1)
            return MappedFlow(source, db, block, 1)
        }

        /**
         * Suspends the caller for ms milliseconds using the DelayProvider that delayOf finds. A
         * zero or negative ms returns Unit at once without suspending. For positive ms, a
         * cancellable continuation wrapping the intercepted caller is created. Unless ms is
         * Long.MAX_VALUE, it is scheduled to resume after ms. For Long.MAX_VALUE nothing is
         * scheduled, so only cancellation can end the wait.
         */
        @JvmStatic
        fun delayFor(ms: Long, continuation: Continuation<Any?>): Any? {
            if (ms > 0L) {
                val cont = CancellableResumable(1, MiscHelpers.intercepted(continuation))
                cont.initCancellability()
                if (ms < Long.MAX_VALUE) {
                    delayOf(cont.context).scheduleResume(ms, cont)
                }
                // COROUTINE_SUSPENDED goes back to the caller unchanged so that the caller
                // actually suspends. Any other result means the continuation already completed,
                // and the method falls through to return Unit.
                val result = cont.getResult()
                if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            return UnitValue.instance
        }

        /**
         * Zero-pads into sb and writes the number into b. When both are the same builder, 7
         * appends "07", 12 appends "12" and 123 appends "123". Only the padding check looks at the
         * value, so -3 appends "0-3".
         */
        @JvmStatic
        fun appendTwoDigits(sb: StringBuilder, b: StringBuilder, value: Int) {
            if (value < 10) (sb as Appendable).append('0')
            b.append(value)
        }

        /**
         * Only a CollectionWrapper is accepted; any other ListHolder implementation fails the cast
         * with ClassCastException. The items are copied into a new String array in iteration
         * order.
         */
        @JvmStatic
        fun toStringArray(p: ListHolder): Array<String> =
            ((p as CollectionWrapper).items as Collection<String>).toTypedArray()

        /**
         * Picks the context element stored under delayKey when it is a DelayProvider. An absent
         * element, or one of another type, falls back to DefaultDelay.instance rather than
         * failing, so delayFor always has a provider.
         */
        @JvmStatic
        fun delayOf(context: CoroutineContext): DelayProvider {
            val element = context.get(SharedKeys.delayKey)
            val provider: DelayProvider? = if (element is DelayProvider) element else null
            return provider ?: DefaultDelay.instance
        }

        /**
         * Builds the 24 by 24 Filled.Edit vector once from two closed subpaths painted with a
         * solid brush of the default color. The result is stored in editIcon and returned; later
         * calls return the cached instance.
         */
        @JvmStatic
        fun getEditIcon(): ImageVector {
            val cached = editIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorIconBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = SolidBrush(ColorValue.defaultColor)
            val path = PathCommandBuilder(1)
            // First subpath in absolute coordinates: from (3, 17.25) down to (3, 21), right to
            // (6.75, 21), up to (17.81, 9.94), back by (-3.75, -3.75) to (14.06, 6.19), and closed
            // to the start, giving a four-sided shape.
            path.moveTo(3.0f, 17.25f)
            path.verticalLineTo(21.0f)
            path.horizontalLineToRelative(3.75f)
            path.lineTo(17.81f, 9.94f)
            path.lineToRelative(-3.75f, -3.75f)
            path.lineTo(3.0f, 17.25f)
            path.close()
            // Second subpath: from (20.71, 7.04) a curve ends at (20.71, 5.63), a line runs to
            // (18.37, 3.29), and a curve runs to (16.96, 3.29). Lines then go to (15.13, 5.12),
            // (18.88, 8.87) and back to the start. Its edge from (15.13, 5.12) to (18.88, 8.87)
            // runs parallel to the first subpath's (3.75, 3.75) edge, leaving a thin gap between
            // the two pieces.
            path.moveTo(20.71f, 7.04f)
            path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.lineToRelative(-2.34f, -2.34f)
            path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            path.lineToRelative(-1.83f, 1.83f)
            path.lineToRelative(3.75f, 3.75f)
            path.lineToRelative(1.83f, -1.83f)
            path.close()
            // The nodes are added only after both subpaths are complete, so one path carries both
            // pieces with one brush.
            VectorIconBuilder.addPath(builder, path.nodes, 0, brush)
            val icon = builder.build()
            editIcon = icon
            return icon
        }

        /**
         * Reports whether the node carries a checkable or selectable state. It is true when a
         * toggleable state is present, or when a selected value is present and the role is absent
         * or has a value other than 4. Example: selected false with no role gives true; selected
         * true with role value 4 and no toggle gives false. Only the presence of selected matters,
         * not its value.
         */
        @JvmStatic
        fun hasCheckedState(node: SemanticsEntry): Boolean {
            val toggle = node.settings.properties.getOrNull(PropertyKeys.toggleableState) as ToggleableState?
            val properties = node.settings.properties
            val role = properties.getOrNull(PropertyKeys.role) as Role?
            val checkable = toggle != null
            if (properties.getOrNull(PropertyKeys.selected) as Boolean? != null && (role == null || role.value != 4)) {
                return true
            }
            return checkable
        }

        /**
         * Builds the spoken state text for a semantics node from its properties. An explicit
         * stateDescription is kept, and each later source fills in only while description is still
         * null: first the toggle state, then selection, then progress. A node with editable text
         * instead ends with the empty-state string or null, replacing whatever came before.
         * shouldMergeDescendants treats a non-null result as a sign that the node has content.
         */
        @JvmStatic
        fun getStateDescription(node: SemanticsEntry, resources: Resources): String? {
            val settings1 = node.settings
            var description: Any? = node.settings.properties.getOrNull(PropertyKeys.stateDescription)
            var emptyText: String? = null
            val properties = settings1.properties
            val toggle = properties.getOrNull(PropertyKeys.toggleableState) as ToggleableState?
            val role = properties.getOrNull(PropertyKeys.role) as Role?
            if (toggle != null) {
                // Compose's ToggleableState orders its constants On, Off, Indeterminate. Ordinals
                // 0 and 1 therefore add on or off text only when the role value is 2, while the
                // indeterminate text is added whatever the role.
                when (toggle.ordinal) {
                    0 -> if (role != null && role.value == 2 && description == null) {
                        description = resources.getString(R.string.state_on)
                    }
                    1 -> if (role != null && role.value == 2 && description == null) {
                        description = resources.getString(R.string.state_off)
                    }
                    2 -> if (description == null) {
                        description = resources.getString(R.string.indeterminate)
                    }
                    else -> {
                        // The enum has three constants, so values of it never reach this branch;
                        // noWhenBranchMatched reports the case if one does.
                        Throws.noWhenBranchMatched()
                        return null
                    }
                }
            }
            val selected = properties.getOrNull(PropertyKeys.selected) as Boolean?
            if (selected != null) {
                // Role value 4 is excluded here just as in hasCheckedState, so both methods agree
                // on which selected nodes count.
                if ((role == null || role.value != 4) && description == null) {
                    description = if (selected) {
                        resources.getString(R.string.selected)
                    } else {
                        resources.getString(R.string.not_selected)
                    }
                }
            }
            val progress = properties.getOrNull(PropertyKeys.progressRange) as ProgressBarRangeInfo?
            if (progress != null) {
                // Indeterminate progress is recognized by identity with the shared indeterminate
                // constant. Only that object yields the in-progress text; any other range gets a
                // percentage.
                if (progress !== ProgressBarRangeInfo.indeterminate) {
                    if (description == null) {
                        // Example: a range of 0..200 with current 50 gives fraction 0.25, and the
                        // template receives 25.
                        val start = progress.range.start
                        val end = progress.range.end
                        // The fraction is current's place between the range's start and end. An
                        // empty range gives 0 instead of a division by zero. The result is then
                        // clamped to 0..1.
                        // Example: 0.004 rounds to 0% but is raised to 1%, and 0.996 rounds to
                        // 100% but is held at 99%.
                        var fraction = if (end - start == 0.0f) 0.0f else (progress.current - start) / (end - start)
                        // Values outside the range are pinned. Example: current 250 in 0..200
                        // gives 1.25, which is clamped to 1.0 and reported as 100.
                        if (fraction < 0.0f) fraction = 0.0f
                        if (fraction > 1.0f) fraction = 1.0f
                        // Whole percent, only 0 or 100 at the exact ends
                        description = resources.getString(
                            R.string.template_percent,
                            if (fraction == 0.0f) 0 else if (fraction == 1.0f) 100
                            else MiscHelpers.coerceIn(Math.round(fraction * 100.0f), 1, 99)
                        )
                    }
                } else if (description == null) {
                    description = resources.getString(R.string.in_progress)
                }
            }
            val editableKey = PropertyKeys.editableText
            if (properties.containsKey(editableKey)) {
                // Rebuilds the entry with its second argument true and reads its
                // collapsedSettings. The node reads as empty only when that view's content
                // description, text list and editable text are all absent or empty.
                val merged = SemanticsEntry(node.outerNode, true, node.layoutNode, settings1).collapsedSettings().properties
                val contentDescription = merged.getOrNull(PropertyKeys.contentDescription) as Collection<*>?
                if (contentDescription == null || contentDescription.isEmpty()) {
                    val texts = merged.getOrNull(PropertyKeys.text) as Collection<*>?
                    if (texts == null || texts.isEmpty()) {
                        val editable = merged.getOrNull(editableKey) as CharSequence?
                        if (editable == null || editable.length == 0) {
                            emptyText = resources.getString(R.string.state_empty)
                        }
                    }
                }
                // This runs whether or not emptyText was set. For editable nodes, any earlier
                // toggle, selection or progress description is dropped, and the result is either
                // the empty-state string or null.
                description = emptyText
            }
            // The stateDescription property is read as Any?, so a stored value that is not a
            // String would fail this cast with ClassCastException.
            return description as String?
        }

        /**
         * Returns the editable text when present, otherwise the first entry of the text list,
         * otherwise null. An empty text list also yields null through firstOrNull.
         */
        @JvmStatic
        fun getLabelText(node: SemanticsEntry): AnnotatedString? {
            val editable = node.settings.properties.getOrNull(PropertyKeys.editableText) as AnnotatedString?
            var firstText: AnnotatedString? = null
            val texts = node.settings.properties.getOrNull(PropertyKeys.text) as List<*>?
            if (texts != null) {
                firstText = ListHelpers.firstOrNull(texts) as AnnotatedString?
            }
            if (editable == null) {
                return firstText
            }
            return editable
        }

        @JvmStatic
        fun withDefaultElement(modifier: UiModifier): UiModifier = modifier.then(DefaultModifierElement())

        /**
         * A context without a job counts as active, so job-less scopes always report true. With a
         * job, the job's own isActive is returned.
         */
        @JvmStatic
        fun isCoroutineActive(scope: ScopeHandle): Boolean {
            val job = scope.coroutineContext().get(SharedKeys.jobKey)
            if (job != null) {
                return job.isActive()
            }
            return true
        }

        /**
         * Objects without Function never match. A FunctionBase reports its own arity.
         * Callback types not listed give -1, which matches no n of 0 or more.
         */
        @JvmStatic
        fun isFunctionOfArity(n: Int, obj: Any?): Boolean {
            return obj is Function<*> && when (obj) {
                is FunctionBase<*> -> obj.arity()
                is Function0<*> -> 0
                is Function1<*, *> -> 1
                is Function2<*, *, *> -> 2
                is Function3<*, *, *, *> -> 3
                is Function4<*, *, *, *, *> -> 4
                is Function5<*, *, *, *, *, *> -> 5
                is Function6<*, *, *, *, *, *, *> -> 6
                is Function7<*, *, *, *, *, *, *, *> -> 7
                is Function8<*, *, *, *, *, *, *, *, *> -> 8
                is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
                is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
                is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
                is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
                is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
                is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
                is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
                is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
                is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
                is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
                is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
                is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
                is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
                else -> -1
            } == n
        }

        @JvmStatic
        fun withCallbackElement(modifier: UiModifier, block: Function1<*, *>): UiModifier =
            modifier.then(CallbackModifierElement(block))

        /**
         * Applies predicate to the character at index and returns null when the predicate accepts
         * it. Otherwise it returns a ParseFailure naming what was expected, the actual character
         * and its position. Example: expected "':'", s "12x" and index 2 give "Expected ':', but
         * got 'x' at position 2", followed by the suffix from parseError. An index outside s
         * throws StringIndexOutOfBoundsException before predicate runs.
         */
        @JvmStatic
        fun checkCharAt(s: String, expected: String, index: Int, predicate: Function1<*, *>): ParseFailure? {
            val ch = s[index]
            // The predicate's result is cast to Boolean, so a predicate returning anything else
            // fails with ClassCastException.
            if (predicate.invoke(ch) as Boolean) {
                return null
            }
            return parseError(s, "Expected " + expected + ", but got '" + ch + "' at position " + index)
        }

        /**
         * Quotes the input after the message, cut by truncateWithEllipsis to 64 characters plus
         * "...", so a long input cannot swamp the message. The failure still receives the full s
         * as its second argument.
         */
        @JvmStatic
        fun parseError(s: String, message: String): ParseFailure =
            ParseFailure(message + " when parsing an Instant from \"" + truncateWithEllipsis(s, 64) + "\"", s)

        /**
         * Reads two characters as a base-10 number without validating them: "07" gives 7 and "12"
         * gives 12. Non-digits are not rejected; ':' (one past '9') counts as 10, so "1:" gives
         * 20. Callers must check the characters first, for instance with checkCharAt, and s must
         * have at least start + 2 characters.
         */
        @JvmStatic
        fun parseTwoDigits(s: String, start: Int): Int =
            (s[start] - '0') * 10 + (s[start + 1] - '0')

        /**
         * Returns the ComposableLambdaHolder stored in the composer's current remembered slot,
         * creating it on first composition with block and key. Later compositions keep the same
         * holder instance. When block no longer equals the stored one, the block is swapped in
         * place, so children holding the holder see the new block without receiving a new object.
         * The call must sit at the same position in the composition each time, because remembered
         * slots are matched by position.
         */
        @JvmStatic
        fun rememberLambdaHolder(key: Int, block: Function<*>, composer: UiComposer): ComposableLambdaHolder {
            var value = composer.rememberedValue()
            if (value === ComposerDefaults.empty) {
                value = ComposableLambdaHolder(block, true, key)
                composer.updateRememberedValue(value)
            }
            val holder = value as ComposableLambdaHolder
            // CoreHelpers.areEqual decides whether the block changed. An equal block, such as the
            // same lambda instance, leaves the holder and its readers untouched.
            if (!CoreHelpers.areEqual(holder.block, block)) {
                val previous = holder.block
                var index = 0
                // Invalidation runs only when there was a previous block and tracked is set. A
                // first assignment has no readers to notify.
                val hadBlock = previous != null
                holder.block = block
                // A replaced block invalidates every scope that read the old one
                if (hadBlock && holder.tracked) {
                    // The single scope and the list of scopes are handled separately. Each is
                    // invalidated through its owner and then dropped, so a later swap does not
                    // invalidate the same scope again.
                    val scope = holder.scope
                    if (scope != null) {
                        val owner = scope.owner
                        if (owner != null) {
                            owner.invalidate(scope, null)
                        }
                        holder.scope = null
                    }
                    val scopes = holder.scopes
                    if (scopes != null) {
                        val size = scopes.size
                        while (index < size) {
                            val item = scopes.get(index) as RestartScope
                            val owner = item.owner
                            if (owner != null) {
                                owner.invalidate(item, null)
                            }
                            index++
                        }
                        scopes.clear()
                    }
                }
            }
            return holder
        }

        /**
         * Completes target with cont's outcome. The state is read once through stateUpdater. It
         * becomes a FailureResult when exceptionalResult finds an error, and otherwise is
         * unwrapped through successfulResult. Without undispatched, target.resumeWith is called
         * directly. With undispatched, target must be a DispatchedResumable or the cast throws;
         * its inner continuation is then resumed on the current thread with the thread-context
         * elements of its context installed for the duration.
         */
        @JvmStatic
        fun resumeWithResult(cont: CancellableResumable, target: Continuation<Any?>, undispatched: Boolean) {
            val state = CancellableResumable.stateUpdater.get(cont)
            val error = cont.exceptionalResult(state)
            val result: Any? = if (error != null) {
                FailureResult(error)
            } else {
                cont.successfulResult(state)
            }
            if (undispatched) {
                val dispatched = target as DispatchedResumable
                val inner = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = inner.context()
                // oldValue is what restoreThreadContext needs to put the thread back.
                // noThreadElements means the context had nothing to install, and in that case no
                // completion object is looked up.
                val oldValue = RuntimeHelpers.updateThreadContext(context, countOrElement)
                val completion: UndispatchedCompletion? = if (oldValue !== RuntimeHelpers.noThreadElements) {
                    CoroutineUiHelpers.undispatchedCompletionFor(inner, context, oldValue)
                } else {
                    null
                }
                try {
                    inner.resumeWith(result)
                } catch (e2: Throwable) {
                    // On failure, the context is restored unless a completion exists whose
                    // clearThreadContext returns false. Either way, the exception is rethrown
                    // unchanged.
                    if (completion == null || completion.clearThreadContext()) {
                        RuntimeHelpers.restoreThreadContext(context, oldValue)
                    }
                    throw e2
                }
                // The same rule applies on success: when a completion exists and
                // clearThreadContext returns false, the method returns without restoring the
                // thread context here.
                if (completion != null && !completion.clearThreadContext()) {
                    return
                }
                RuntimeHelpers.restoreThreadContext(context, oldValue)
                return
            }
            target.resumeWith(result)
        }

        /**
         * Lets block look at extra items that target's beyond-bounds layout lays out in a
         * direction. It first searches ancestors for the nearest enclosing focus target, and
         * returns null when that ancestor has the same beyond-bounds layout. Otherwise, when the
         * target has a layout, it grows a temporary interval one item at a time, requesting a
         * remeasure before each call to block. This stops when block returns non-null, the layout
         * reports no more content, or a step limit is reached. The interval is then removed, a
         * remeasure is requested, and block's last result is returned.
         */
        @JvmStatic
        fun searchBeyondBounds(target: FocusTargetElement, direction: Int, block: Function1<*, *>): Any? {
            // The ancestor walk requires an attached node; NodeChecks.fail is called otherwise.
            if (!target.node.isAttached) {
                NodeChecks.fail("visitAncestors called on an unattached node")
            }
            var node: ModifierNodeBase? = target.node.parent
            var layoutNode: LayoutNodeData? = SharedHelpers.requireLayoutNode(target)
            var count = 0
            var layoutDirection = 1
            var result: Any? = null
            var found: ModifierNodeBase? = null
            // Walks the ancestors for the nearest focus target
            search@ while (true) {
                // These three are reset on every pass and matter only after the search loop ends.
                // count and result start fresh for the growth loop, and layoutDirection starts at
                // 1.
                count = 0
                layoutDirection = 1
                result = null
                if (layoutNode == null) {
                    found = null
                    break
                }
                // The head's aggregateChildKindSet summarizes the whole chain, so a layout node
                // without bit 0x400 anywhere in it is skipped without visiting its modifier nodes.
                if ((layoutNode.nodeChain.head.aggregateChildKindSet and 0x400) != 0) {
                    while (node != null) {
                        // Within one layout node, the walk follows parent links from node toward
                        // the head, checking each modifier node's own kindSet for bit 0x400.
                        if ((node.kindSet and 0x400) != 0) {
                            found = node
                            var stack: NodeVector? = null
                            while (found != null) {
                                // The first FocusTargetElement met ends the whole search, with
                                // found pointing at it.
                                if (found is FocusTargetElement) {
                                    break@search
                                }
                                // Searches a delegating node's delegates depth-first. A single
                                // matching delegate is followed directly by restarting the inner
                                // loop on it. When several match, the first match and the others
                                // are pushed onto a NodeVector stack of initial capacity 16 and
                                // later popped one at a time.
                                if ((found.kindSet and 0x400) != 0 && found is DelegatingNodeBase) {
                                    var delegate = found.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++matches == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single match is already in found, so the loop restarts on
                                    // it instead of popping.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // popOrNull on a null or empty stack yields null, which ends the
                                // inner loop and moves on to the next parent node.
                                found = SharedHelpers.popOrNull(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                // After one layout node is exhausted, the walk moves to its parent layout node and
                // starts again from that chain's tail. A null parent ends the search with found
                // null.
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodeChain
                    if (chain != null) {
                        node = chain.tail
                        continue
                    }
                }
                node = null
            }
            val focusTarget = found as FocusTargetElement?
            if (focusTarget == null || !CoreHelpers.areEqual(focusTarget.beyondBoundsLayout(), target.beyondBoundsLayout())) {
                val layout = target.beyondBoundsLayout()
                if (layout != null) {
                    // Directions 3 to 6 pass through unchanged, 1 becomes 2, and 2 becomes the
                    // reset default 1. Any other value is unsupported and fails with illegalState.
                    layoutDirection = when (direction) {
                        5 -> 5
                        6 -> 6
                        3 -> 3
                        4 -> 4
                        1 -> 2
                        2 -> layoutDirection
                        else -> {
                            Failures.illegalState("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    // With no items, no visible items or a detached layout, block is still called
                    // once, with noopScope, so the caller gets an answer without any extra layout.
                    if (layout.state.itemCount() > 0 && layout.state.hasVisibleItems() && layout.isAttached) {
                        val forward = layout.isForward(layoutDirection)
                        val state = layout.state
                        // Growth starts from the last placed index when the layout reports forward
                        // for this direction, and from the first placed index otherwise. The
                        // single-item interval is registered in layout.intervals and tracked
                        // through ref.
                        val start = if (forward) state.lastPlacedIndex() else state.firstPlacedIndex()
                        val ref = ObjectRef()
                        val intervals = layout.intervals
                        val interval = Interval(start, start)
                        intervals.list.add(interval)
                        ref.element = interval
                        // At most twice the visible item count of steps, capped at the item count.
                        // Example: 5 visible items among 8 give a limit of 10, reduced to 8.
                        var limit = layout.state.visibleItemCount() * 2
                        val itemCount = layout.state.itemCount()
                        if (limit > itemCount) {
                            limit = itemCount
                        }
                        // Grows the laid out range one item at a time until the block finds something
                        while (result == null && layout.hasMoreContent(ref.element as Interval, layoutDirection) && count < limit) {
                            // Each step replaces the interval with one that has one more item on
                            // the moving end. Forward from (9, 9) goes to (9, 10) then (9, 11);
                            // backward from (9, 9) goes to (8, 9). The new interval is added
                            // before the old one is removed.
                            val current = ref.element as Interval
                            var first = current.start
                            var last = current.end
                            if (layout.isForward(layoutDirection)) {
                                last++
                            } else {
                                first--
                            }
                            val next = Interval(first, last)
                            layout.intervals.list.add(next)
                            layout.intervals.list.remove(ref.element as Interval)
                            ref.element = next
                            count++
                            SharedHelpers.requireLayoutNode(layout).requestRemeasure()
                            result = block.invoke(BeyondBoundsScopeImpl(layout, ref, layoutDirection))
                        }
                        // Removal and a final remeasure happen however the loop ended, so the
                        // extra items do not stay registered after block is done.
                        layout.intervals.list.remove(ref.element as Interval)
                        SharedHelpers.requireLayoutNode(layout).requestRemeasure()
                        return result
                    }
                    return block.invoke(BeyondBoundsLayoutNode.noopScope)
                }
            }
            // Reached when an ancestor focus target shares this layout, or when the target has no
            // beyond-bounds layout.
            return null
        }

        /**
         * Maps a transition state to the EnterExitState it stands for. While seeking, state gives
         * Visible when visibility accepts it, otherwise PostExit when the current state is
         * visible, otherwise PreEnter. When not seeking, a remembered flag turns true the first
         * time the current state is visible and never resets. state then gives Visible when
         * accepted, PostExit once the flag is set, and PreEnter before that. Example: never shown
         * and hidden gives PreEnter; shown once and then hidden gives PostExit.
         */
        @JvmStatic
        fun targetEnterExitState(transition: UiTransition, visibility: Function1<*, *>, state: Any?, composer: UiComposer): EnterExitState {
            composer.startKeyedGroup(transition, -422486745, null, 0)
            val seeking = transition.isSeeking()
            val current = transition.currentState
            var phase = EnterExitState.PreEnter
            val postExit = EnterExitState.PostExit
            val visible = EnterExitState.Visible
            // The two branches use different replace-group keys, so the non-seeking branch's
            // remembered flag lives in its own group.
            if (seeking) {
                composer.startReplaceGroup(-212166497)
                composer.endGroup(false)
                if (visibility.invoke(state) as Boolean) {
                    phase = visible
                } else if (visibility.invoke(current.value()) as Boolean) {
                    phase = postExit
                }
            } else {
                composer.startReplaceGroup(-211892364)
                var remembered = composer.rememberedValue()
                if (remembered === ComposerDefaults.empty) {
                    remembered = StateHelpers.mutableValueOf(false)
                    composer.updateRememberedValue(remembered)
                }
                val hasBeenVisible = remembered as MutableState<Any?>
                if (visibility.invoke(current.value()) as Boolean) {
                    hasBeenVisible.setValue(true)
                }
                if (visibility.invoke(state) as Boolean) {
                    phase = visible
                } else if (hasBeenVisible.getValue() as Boolean) {
                    phase = postExit
                }
                composer.endGroup(false)
            }
            composer.endGroup(false)
            return phase
        }

        /**
         * Builds the usual message form, for example "java.lang.String cannot be cast to
         * kotlin.collections.MutableMap", or "null cannot be cast to ..." for a null value. It
         * then passes the exception and this class's name to sanitizeStackTrace and throws it, so
         * the method never returns normally.
         */
        @JvmStatic
        fun throwClassCast(p: Any?, s: String) {
            val message = (if (p == null) "null" else p.javaClass.name) + " cannot be cast to " + s
            val e = ClassCastException(message)
            CoreHelpers.sanitizeStackTrace(e, TileUiUtils::class.java.name)
            throw e
        }

        /**
         * Copies the collection into a new Object array, using size only as a first guess. If the
         * iterator yields more elements the array grows, and if it yields fewer the result is
         * trimmed. Example: size 4 with 6 elements grows to (4 * 3 + 1) ushr 1 = 6 after the
         * fourth element and returns all 6. Size 4 with 2 elements returns a copy of length 2.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            val empty = EMPTY_ARRAY
            // A collection reporting size 0, or one whose iterator is empty at once, gets the
            // shared EMPTY_ARRAY.
            if (size == 0) {
                return empty
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return empty
            }
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Collection grew while copying: enlarge by half
                    var newSize = (next * 3 + 1) ushr 1
                    // ushr treats the product as unsigned, so moderate overflow still grows the
                    // array: next 1000000000 gives 3000000001, which wraps negative, and ushr 1
                    // turns it into 1500000000. For next 1500000000 the result is 102516352, not
                    // larger than next, so the size jumps to the cap 2147483645. A full array
                    // already at the cap throws OutOfMemoryError.
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // With fewer elements than size, the filled prefix of length next is returned.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }

        /**
         * Draws a full-width clickable row on the palette's errorContainer color, with 6 units of
         * vertical padding, a 14-unit warning icon, a 6-unit spacer and a medium-weight caption,
         * icon and text both in onErrorContainer. The text comes from kind's ordinal: 0 and 1
         * select the two TLS messages, 2 and 3 the two password messages, and other ordinals reach
         * noWhenBranchMatched. The restart block stores kind, onClick and changed, so the row can
         * be recomposed alone.
         */
        @JvmStatic
        fun statusBanner(kind: AuthBannerKind, onClick: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1872159712)
            // kind contributes 4 or 2 depending on whether its ordinal changed, and onClick
            // contributes 32 or 16 depending on whether the instance changed. shouldExecute then
            // decides from these bits whether to rebuild or skip.
            val dirty = changed or (if (composer.changedInt(kind.ordinal)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val alignment = SharedKeys.centerVertically
                val clickable = ClickHelpers.clickable(SizeModifiers.fillMaxWidth, false, null, onClick, 15)
                val paletteKey = ColorLocals.palette
                val padded = ModifierHelpers.paddingSymmetric(
                    ModifierHelpers.background(
                        clickable,
                        composer.consume(paletteKey).errorContainer,
                        ShapeModifiers.rectangleShape
                    ), 0.0f, 6.0f, 1
                )
                val policy = RowLayouts.measurePolicy(Arrangements.start, alignment, composer, 54)
                val keyHash = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierHelpers.materialize(composer, padded)
                // Opens the row's layout node: a fresh node while inserting, the existing one on
                // recomposition. The setters that follow push the measure policy, locals, key hash
                // and modifier onto it, and endGroup(true) below closes it. Everything composed in
                // between becomes the row's children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicySetter, composer, policy)
                NodeUpdater.update(NodeSetters.localMapSetter, composer, localMap)
                NodeUpdater.update(NodeSetters.keyHashSetter, composer, keyHash)
                NodeUpdater.applyAttach(composer, NodeSetters.attachCallback)
                NodeUpdater.update(NodeSetters.modifierSetter, composer, materialized)
                val icon = MiscHelpers.warningIcon()
                val tint = composer.consume(paletteKey).onErrorContainer
                val base = BaseModifier.instance
                IconComposable.icon(icon, null, SizeModifiers.size(base, 14.0f), tint, composer, 432, 0)
                NodeUpdater.spacer(composer, SizeModifiers.width(base, 6.0f))
                val textRes: Int
                when (kind.ordinal) {
                    0 -> textRes = R.string.tile_tls_banner_required
                    1 -> textRes = R.string.tile_tls_banner_changed
                    2 -> textRes = R.string.tile_password_banner_required
                    3 -> textRes = R.string.tile_password_banner_wrong
                    else -> {
                        Throws.noWhenBranchMatched()
                        return
                    }
                }
                val text = CommonHelpers.stringResource(textRes, composer)
                val textColor = composer.consume(paletteKey).onErrorContainer
                val style = composer.consume(TypographyLocals.typography).captionStyle
                TextComposable.text(
                    text, null, textColor, 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 1572864, 0, 131002
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StatusBannerRestart(kind, onClick, changed, 14)
            }
        }

        /**
         * Fills array following the java.util.Collection.toArray(T[]) rule. When the elements fit,
         * array itself is filled and the slot right after the last element is set to null. When
         * they do not fit, a new array of the same component type is created reflectively.
         * Example: 2 elements into a 5-slot array give [a, b, null, old, old] and return array
         * itself; 7 elements into a 5-slot array return a new 7-slot array.
         */
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                // An empty collection nulls slot 0 of a non-empty array, marking the end at index
                // 0. A zero-length array is returned as is.
                if (array.size > 0) {
                    array[0] = null
                    return array
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?>
                    if (size <= array.size) {
                        result = array
                    } else {
                        val created = ReflectArray.newInstance(array.javaClass.componentType, size)
                        result = created as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        // Growth follows the same rule as toObjectArray, including the 2147483645
                        // cap and the OutOfMemoryError.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array was used, a single null marks the slot after
                            // the last element and the same array is returned. A grown array is
                            // trimmed to next instead.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                // Collection changed concurrently to being empty
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Core of the enter/exit animation. When neither the target nor the current parent state
         * is visible, and the transition is neither seeking nor running, nothing is composed.
         * Otherwise it derives initial and target EnterExitState values with targetEnterExitState
         * and drives a remembered child transition toward them. It also accumulates the enter and
         * exit specs, creates child animations only for the features those specs use, and lays out
         * content in a node whose modifier applies them. Content leaves the composition only once
         * the child transition rests at PostExit and the dispose state is true.
         */
        @JvmStatic
        fun animatedEnterExitImpl(
            transition: UiTransition, visibility: Function1<*, *>, modifier: UiModifier, enter: EnterTransition, exit: ExitTransition,
            shouldDisposeBlock: Function2<*, *, *>, content: ComposableLambdaHolder, composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(1912839215)
            var dirty: Int
            // Each argument gets two change bits in dirty: 4 or 2 for the first, and the same
            // pattern shifted left for each following argument. When the caller's changed already
            // carries bits for a slot, the composer is not asked again about that argument.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(visibility)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(enter)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(exit)) 16384 else 8192)
            }
            val dirty2 = (if ((0x30000 and changed) == 0) {
                dirty or (if (composer.changedInstance(shouldDisposeBlock)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            val dirty3 = if ((0xc00000 and changed) == 0) {
                dirty2 or (if (composer.changedInstance(content)) 8388608 else 4194304)
            } else {
                dirty2
            }
            if (composer.shouldExecute(dirty3 and 1, (0x492493 and dirty3) != 4793490)) {
                val targetState = transition.targetState
                val currentState = transition.currentState
                // Both checks apply visibility to the parent's states, so a parent that is idle
                // and hidden at both ends composes an empty group and no child transition.
                if (!(visibility.invoke(targetState.getValue()) as Boolean) &&
                    !(visibility.invoke(currentState.value()) as Boolean) &&
                    !transition.isSeeking() && !transition.isRunning()
                ) {
                    composer.startReplaceGroup(-229362829)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-232386135)
                    val transitionFlags = dirty3 and 0xe
                    val flags5 = transitionFlags or 0x30
                    val flags6 = flags5 and 0xe
                    val transitionChanged = (flags6 xor 6) > 4 && composer.changed(transition) || (flags5 and 6) == 4
                    // Remembers the parent's current state as the starting point. It is refreshed
                    // only when transition is reported changed; otherwise it keeps the value
                    // stored on the first composition.
                    var lastTarget = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    if (transitionChanged || lastTarget === empty) {
                        lastTarget = currentState.value()
                        composer.updateRememberedValue(lastTarget)
                    }
                    // While seeking, the live current state is used instead of the remembered one.
                    val initialState = if (transition.isSeeking()) currentState.value() else lastTarget
                    composer.startReplaceGroup(1844425648)
                    // The two calls run in separate groups with the same key, so each keeps its
                    // own remembered flag inside targetEnterExitState.
                    val initialPhase = targetEnterExitState(transition, visibility, initialState, composer)
                    composer.endGroup(false)
                    val target = transition.targetState.getValue()
                    composer.startReplaceGroup(1844425648)
                    val targetPhase = targetEnterExitState(transition, visibility, target, composer)
                    composer.endGroup(false)
                    val flags8 = flags6 or 0xc00
                    val flags9 = (flags8 and 0xe) xor 6
                    val childChanged: Boolean
                    if ((flags9 <= 4 || !composer.changed(transition)) && (flags8 and 6) != 4) {
                        childChanged = false
                    } else {
                        childChanged = true
                    }
                    var child = composer.rememberedValue()
                    if (childChanged || child === empty) {
                        // The child transition starts at initialPhase and has the parent as its
                        // parent. Its label is the parent's label plus " > EnterExitTransition",
                        // for example "AnimatedVisibility > EnterExitTransition".
                        child = UiTransition(
                            TransitionTargetHolder(initialPhase), transition,
                            StringHelpers.buildString(StringBuilder(), transition.label, " > EnterExitTransition")
                        )
                        composer.updateRememberedValue(child)
                    }
                    val childTransition = child as UiTransition
                    val disposerChanged = (flags9 > 4 && composer.changed(transition) || (flags8 and 6) == 4) or
                        composer.changed(childTransition)
                    var disposer = composer.rememberedValue()
                    if (disposerChanged || disposer === empty) {
                        disposer = TransitionDisposer(26, transition, childTransition)
                        composer.updateRememberedValue(disposer)
                    }
                    // The remembered TransitionDisposer is handed to disposableEffect keyed on the
                    // child transition, so a new child transition gets a new effect.
                    EffectHelpers.disposableEffect(childTransition, disposer as Function1<*, *>, composer)
                    // Seeking moves the child directly between the two phases. Otherwise the child
                    // gets a new target and its seeking flag is cleared.
                    if (transition.isSeeking()) {
                        childTransition.seekTo(initialPhase, targetPhase)
                    } else {
                        childTransition.updateTarget(targetPhase)
                        childTransition.seekingActive.setValue(false)
                    }
                    val enterChanged = composer.changed(childTransition)
                    var enterState = composer.rememberedValue()
                    // The holder is recreated with the plain enter spec whenever the child
                    // transition changes, dropping anything accumulated for an earlier child.
                    if (enterChanged || enterState === empty) {
                        enterState = StateHelpers.mutableValueOf(enter)
                        composer.updateRememberedValue(enterState)
                    }
                    val enterHolder = enterState as MutableState<Any?>
                    val childCurrent2 = childTransition.currentState
                    val childTarget = childTransition.targetState
                    val currentValue = childTransition.currentState.value()
                    val targetValue = childTarget.getValue()
                    val visible = EnterExitState.Visible
                    // Once the child has settled on Visible, enter resets to EnterTransition.none unless
                    // seeking. While the target is Visible and not yet reached, each new enter is
                    // added onto the stored one with plus.
                    if (currentValue === targetValue && childCurrent2.value() === visible) {
                        if (childTransition.isSeeking()) {
                            enterHolder.setValue(enter)
                        } else {
                            enterHolder.setValue(EnterTransition.none)
                        }
                    } else if (childTarget.getValue() === visible) {
                        enterHolder.setValue((enterHolder.getValue() as EnterTransition).plus(enter))
                    }
                    val enterValue = enterHolder.getValue() as EnterTransition
                    val exitChanged = composer.changed(childTransition)
                    var exitState = composer.rememberedValue()
                    if (exitChanged || exitState === empty) {
                        exitState = StateHelpers.mutableValueOf(exit)
                        composer.updateRememberedValue(exitState)
                    }
                    val exitHolder = exitState as MutableState<Any?>
                    // Exit mirrors enter. Settling on Visible resets it to ExitTransition.none unless
                    // seeking, and any target other than Visible adds exit onto the stored one.
                    if (childCurrent2.value() === childTarget.getValue() && childCurrent2.value() === visible) {
                        if (childTransition.isSeeking()) {
                            exitHolder.setValue(exit)
                        } else {
                            exitHolder.setValue(ExitTransition.none)
                        }
                    } else if (childTarget.getValue() !== visible) {
                        exitHolder.setValue((exitHolder.getValue() as ExitTransition).plus(exit))
                    }
                    val exitValue = exitHolder.getValue() as ExitTransition
                    val updatedDispose = StateHelpers.rememberUpdatedValue(shouldDisposeBlock, composer)
                    // initialDispose is computed on every composition, but only seeds the state
                    // the first time its slot is empty; later values come from the producer
                    // effect.
                    val initialDispose = shouldDisposeBlock.invoke(childCurrent2.value(), childTarget.getValue())
                    val producerBlockChanged = composer.changed(childTransition) or composer.changed(updatedDispose)
                    var producerBlock = composer.rememberedValue()
                    if (producerBlockChanged || producerBlock === empty) {
                        // EffectBlock gets the updated-value holder rather than shouldDisposeBlock
                        // itself, so a new block from the caller is seen without recreating the
                        // effect.
                        producerBlock = EffectBlock(childTransition, updatedDispose, null, 6)
                        composer.updateRememberedValue(producerBlock)
                    }
                    val disposeProducer = producerBlock as Function2<*, *, *>
                    var disposedState = composer.rememberedValue()
                    if (disposedState === empty) {
                        disposedState = StateHelpers.mutableValueOf(initialDispose)
                        composer.updateRememberedValue(disposedState)
                    }
                    val disposed = disposedState as MutableState<Any?>
                    val producerChanged = composer.changedInstance(disposeProducer)
                    var producer = composer.rememberedValue()
                    if (producerChanged || producer === empty) {
                        producer = ProduceValueBlock(disposeProducer, disposed, null, 0)
                        composer.updateRememberedValue(producer)
                    }
                    // Launched with Unit as its key, so the producer starts once and is not
                    // restarted by recomposition.
                    EffectHelpers.launchedEffect(producer as Function2<*, *, *>, composer, UnitValue.instance)
                    val postExit = EnterExitState.PostExit
                    // All three conditions must hold to drop the content. A PostExit child whose
                    // dispose state is still false keeps its content composed.
                    if (childCurrent2.value() === postExit && childTarget.getValue() === postExit &&
                        disposed.getValue() as Boolean
                    ) {
                        composer.startReplaceGroup(-229368781)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-230699766)
                        // A new EnterExitScope is made when transitionFlags equals 4, the value
                        // dirty carries for a changed transition. Otherwise the remembered scope
                        // is reused.
                        val scopeChanged = transitionFlags == 4
                        var scopeValue = composer.rememberedValue()
                        if (scopeChanged || scopeValue === empty) {
                            scopeValue = EnterExitScope()
                            composer.updateRememberedValue(scopeValue)
                        }
                        val scope = scopeValue as EnterExitScope
                        var enabledValue = composer.rememberedValue()
                        if (enabledValue === empty) {
                            enabledValue = StaticLambda.defaultCallback
                            composer.updateRememberedValue(enabledValue)
                        }
                        val isEnabled = enabledValue as Function0<*>
                        composer.startReplaceGroup(-167964673)
                        composer.endGroup(false)
                        composer.startReplaceGroup(-167961890)
                        composer.endGroup(false)
                        val enterData = enterValue.data
                        val exitData = exitValue.data
                        val hasSizeChange: Boolean
                        // Size and offset animations exist only when enter or exit changes size,
                        // alpha only with a fade, and scale and transform origin only with a
                        // scale. Each absent feature still opens and closes an empty group, so
                        // slot positions match across compositions.
                        if (enterData.changeSize == null && exitData.changeSize == null) {
                            hasSizeChange = false
                        } else {
                            hasSizeChange = true
                        }
                        composer.startReplaceGroup(-911382324)
                        composer.endGroup(false)
                        val sizeAnimation: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?
                        if (hasSizeChange) {
                            composer.startReplaceGroup(-911290533)
                            var label = composer.rememberedValue()
                            if (label === empty) {
                                label = "Built-in shrink/expand"
                                composer.updateRememberedValue("Built-in shrink/expand")
                            }
                            sizeAnimation = CoreHelpers.createChildAnimation(childTransition, EffectHelpers.intSizeConverter, label as String, composer, 384, 0)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-911179709)
                            composer.endGroup(false)
                            sizeAnimation = null
                        }
                        val offsetAnimation: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?
                        if (hasSizeChange) {
                            composer.startReplaceGroup(-911106083)
                            var label = composer.rememberedValue()
                            if (label === empty) {
                                label = "Built-in InterruptionHandlingOffset"
                                composer.updateRememberedValue("Built-in InterruptionHandlingOffset")
                            }
                            offsetAnimation = CoreHelpers.createChildAnimation(childTransition, EffectHelpers.intOffsetConverter, label as String, composer, 384, 0)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-910935677)
                            composer.endGroup(false)
                            offsetAnimation = null
                        }
                        val noSizeChange = !hasSizeChange
                        composer.startReplaceGroup(-910130296)
                        composer.endGroup(false)
                        val floatConverter = EffectHelpers.floatConverter
                        val hasFade = !(enterData.fade == null && exitData.fade == null)
                        val hasScale: Boolean
                        if (enterData.scale == null && exitData.scale == null) {
                            hasScale = false
                        } else {
                            hasScale = true
                        }
                        val alphaAnimation: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?
                        if (hasFade) {
                            composer.startReplaceGroup(-703879421)
                            var label = composer.rememberedValue()
                            if (label === empty) {
                                label = "Built-in alpha"
                                composer.updateRememberedValue("Built-in alpha")
                            }
                            alphaAnimation = CoreHelpers.createChildAnimation(childTransition, floatConverter, label as String, composer, 384, 0)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-703709976)
                            composer.endGroup(false)
                            alphaAnimation = null
                        }
                        val scaleAnimation: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?
                        if (hasScale) {
                            composer.startReplaceGroup(-703642333)
                            var label = composer.rememberedValue()
                            if (label === empty) {
                                label = "Built-in scale"
                                composer.updateRememberedValue("Built-in scale")
                            }
                            scaleAnimation = CoreHelpers.createChildAnimation(childTransition, floatConverter, label as String, composer, 384, 0)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-703472888)
                            composer.endGroup(false)
                            scaleAnimation = null
                        }
                        val originAnimation: Transition<Any?>.DeferredAnimation<Any?, AnimationVector>?
                        if (hasScale) {
                            composer.startReplaceGroup(-703395232)
                            originAnimation = CoreHelpers.createChildAnimation(
                                childTransition, TransitionConverters.transformOrigin,
                                "TransformOriginInterruptionHandling", composer, 384, 0
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-703222904)
                            composer.endGroup(false)
                            originAnimation = null
                        }
                        // The layer block is rebuilt whenever any animation object, either spec,
                        // or the child transition changes. Otherwise the remembered
                        // GraphicsLayerBlock is reused.
                        val layerChanged = composer.changedInstance(alphaAnimation) or composer.changed(enterValue) or
                            composer.changed(exitValue) or composer.changedInstance(scaleAnimation) or
                            composer.changed(childTransition) or composer.changedInstance(originAnimation)
                        var layerValue = composer.rememberedValue()
                        val enterSpec: EnterTransition
                        val exitSpec: ExitTransition
                        // Both branches assign the same specs; they differ only in whether a new
                        // GraphicsLayerBlock is stored.
                        if (!layerChanged && layerValue !== empty) {
                            enterSpec = enterValue
                            exitSpec = exitValue
                        } else {
                            enterSpec = enterValue
                            exitSpec = exitValue
                            layerValue = GraphicsLayerBlock(alphaAnimation, scaleAnimation, childTransition, enterSpec, exitSpec, originAnimation)
                            composer.updateRememberedValue(layerValue)
                        }
                        val layerBlock = layerValue as GraphicsLayerBlock
                        val visibilityLayerChanged = composer.changedBoolean(noSizeChange) or composer.changed(isEnabled)
                        var visibilityLayer = composer.rememberedValue()
                        if (visibilityLayerChanged || visibilityLayer === empty) {
                            visibilityLayer = VisibilityLayerBlock(noSizeChange, isEnabled)
                            composer.updateRememberedValue(visibilityLayer)
                        }
                        val layerCallback = visibilityLayer as Function1<*, *>
                        val base = BaseModifier.instance
                        // The chain starts with the layer callback, followed by the
                        // EnterExitModifierElement carrying size, offset, specs, the enabled
                        // callback and the layer block. The caller's modifier is placed in front
                        // of all of it below.
                        val animatedModifier = CoreHelpers.withLayer(base, layerCallback)
                            .then(EnterExitModifierElement(childTransition, sizeAnimation, offsetAnimation, enterSpec, exitSpec, isEnabled, layerBlock))
                            .then(base)
                        composer.startReplaceGroup(-7404393)
                        composer.endGroup(false)
                        val combined = modifier.then(animatedModifier.then(base))
                        var policyValue = composer.rememberedValue()
                        if (policyValue === empty) {
                            // The measure policy is created once per slot, with the scope current
                            // at that time.
                            policyValue = EnterExitMeasurePolicy(scope)
                            composer.updateRememberedValue(policyValue)
                        }
                        val policy = policyValue as EnterExitMeasurePolicy
                        val keyHash = composer.compositeKeyHash.hashCode()
                        val localMap = composer.currentLocalMap()
                        val materialized = ModifierHelpers.materialize(composer, combined)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.update(NodeSetters.measurePolicySetter, composer, policy)
                        NodeUpdater.update(NodeSetters.localMapSetter, composer, localMap)
                        NodeUpdater.updateKeyHash(composer, keyHash, NodeSetters.keyHashSetter)
                        NodeUpdater.applyAttach(composer, NodeSetters.attachCallback)
                        NodeUpdater.update(NodeSetters.modifierSetter, composer, materialized)
                        // content runs inside the node as its children and receives the
                        // EnterExitScope.
                        content.invoke(scope, composer, (dirty3 shr 18) and 0x70)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = EnterExitImplRestart(transition, visibility, modifier, enter, exit, shouldDisposeBlock, content, changed)
            }
        }

        /**
         * Chooses colors and texts for a tile from its device state. Loading and offline get fixed
         * displays. For an online device the first matching case wins, in this order: planning
         * skipped for a pending slot that is neither cancelled nor active now; presence skipped; a
         * running timer with time left; a presence window; a planned slot; active; idle. Any other
         * state reaches noWhenBranchMatched and gives null.
         */
        @JvmStatic
        fun tileDisplayState(
            state: DeviceState, colors: TileColors, now: Long, presence: PresenceWindow?, slot: ScheduleSlot?,
            cutoffPreset: Int?, activeSince: Long?, presenceSkipped: Boolean, planningSkipped: Boolean,
            composer: UiComposer
        ): TileDisplay? {
            val activeText = colors.activeText
            val idleText = colors.idleText
            // Loading and offline are compared with ==, so they match their shared instances;
            // online states are matched by type.
            if (state == DeviceStateLoading.instance) {
                composer.startReplaceGroup(1407366383)
                val display = TileDisplay(
                    colors.idleContainer, colors.idleAccent, colors.idleText,
                    CommonHelpers.stringResource(R.string.state_loading, composer), null, false, null, null, false, 1824
                )
                composer.endGroup(false)
                return display
            }
            if (state is DeviceStateOnline) {
                composer.startReplaceGroup(679195826)
                val online = state
                val active = online.active
                // Accent and container follow active in every online case.
                val accent = if (active) colors.activeAccent else colors.idleAccent
                val container = if (active) colors.activeContainer else colors.idleContainer
                val timerEnd: Number? = online.timerEndMillis
                val remaining: Long?
                if (timerEnd != null) {
                    // Seconds left, truncated toward zero and never negative. Example: a timer
                    // ending 90500 ms after now gives 90. One that has already ended gives 0,
                    // which the timer case below skips because it needs more than 0.
                    val seconds = (timerEnd.toLong() - now) / 1000L
                    remaining = if (seconds < 0L) 0L else seconds
                } else {
                    remaining = null
                }
                val idleLabel = R.string.state_idle
                val display: TileDisplay
                // The skipped-planning note wins over every other online case. The status line
                // still says active or idle, and the note is drawn in the idle text color.
                if (slot != null && planningSkipped && !slot.isCancelled() && !slot.isActiveNow()) {
                    composer.startReplaceGroup(1407431543)
                    display = TileDisplay(
                        container, accent, if (active) activeText else idleText,
                        CommonHelpers.stringResource(if (active) R.string.state_active else idleLabel, composer), null, false,
                        CommonHelpers.stringResource(R.string.tile_planning_disabled_today, composer), ColorValue(idleText),
                        online.active, 160
                    )
                    composer.endGroup(false)
                } else if (presence != null && presenceSkipped) {
                    composer.startReplaceGroup(1407473746)
                    display = TileDisplay(
                        container, accent, if (active) activeText else idleText,
                        CommonHelpers.stringResource(if (active) R.string.state_active else idleLabel, composer), null, false,
                        CommonHelpers.stringResource(R.string.tile_presence_disabled_today, composer), ColorValue(idleText),
                        online.active, 160
                    )
                    composer.endGroup(false)
                } else if (remaining != null && remaining > 0L) {
                    composer.startReplaceGroup(1407504420)
                    val textColor = colors.activeText
                    val status = CommonHelpers.stringResource(R.string.state_active, composer)
                    // detail is the remaining time formatted by formatDuration. The note shows the
                    // cutoff preset only when one is set.
                    val detail = EffectHelpers.formatDuration(remaining)
                    val note: String?
                    if (cutoffPreset == null) {
                        composer.startReplaceGroup(683605296)
                        composer.endGroup(false)
                        note = null
                    } else {
                        composer.startReplaceGroup(683605297)
                        note = CommonHelpers.stringResourceWithArgs(R.string.timer_preset_cutoff_detail, arrayOf<Any>(cutoffPreset), composer)
                        composer.endGroup(false)
                    }
                    display = TileDisplay(container, accent, textColor, status, detail, false, note, null, online.active, 640)
                    composer.endGroup(false)
                } else if (presence != null) {
                    composer.startReplaceGroup(1407530240)
                    // Tightens the time range: " – " becomes "–", and every remaining space
                    // becomes a non-breaking space (U+00A0). A range such as "7:00 AM – 9:00 AM"
                    // becomes "7:00 AM–9:00 AM" with unbreakable spaces, so it does not wrap
                    // inside the range.
                    display = TileDisplay(
                        container, accent, colors.highlightText, CommonHelpers.stringResource(R.string.state_presence, composer),
                        Objects.requireNonNull(
                            TextOps.replaceAll(
                                EffectHelpers.formatTimeRange(presence.startHour, presence.startMinute, presence.endHour, presence.endMinute),
                                " \u2013 ", "\u2013"
                            ).replace(' ', '\u00a0')
                        ), false, null, null, online.active, 928
                    )
                    composer.endGroup(false)
                } else if (slot != null) {
                    composer.startReplaceGroup(1407544772)
                    val textColor = colors.plannedText
                    val status = CommonHelpers.stringResource(R.string.state_planned, composer)
                    val detail = TextOps.replaceAll(
                        EffectHelpers.formatTimeRange(slot.startHour, slot.startMinute, slot.endHour, slot.endMinute),
                        " \u2013 ", "\u2013"
                    ).replace(' ', '\u00a0')
                    // The planned case reads its cutoff from the slot itself rather than from the
                    // tile's cutoffPreset, and converts it to Int for the format argument.
                    val slotCutoff: Number? = slot.cutoffPreset
                    val note: String?
                    if (slotCutoff == null) {
                        composer.startReplaceGroup(685009968)
                        composer.endGroup(false)
                        note = null
                    } else {
                        composer.startReplaceGroup(685009969)
                        note = CommonHelpers.stringResourceWithArgs(R.string.timer_preset_cutoff_detail, arrayOf<Any>(slotCutoff.toInt()), composer)
                        composer.endGroup(false)
                    }
                    display = TileDisplay(container, accent, textColor, status, detail, false, note, null, online.active, 672)
                    composer.endGroup(false)
                } else if (active) {
                    composer.startReplaceGroup(685183724)
                    val activeContainer = colors.activeContainer
                    val textColor = colors.activeText
                    val status = CommonHelpers.stringResource(R.string.state_active, composer)
                    val detail: String?
                    if (activeSince == null) {
                        composer.startReplaceGroup(685753503)
                        composer.endGroup(false)
                        detail = null
                    } else {
                        composer.startReplaceGroup(685753504)
                        // Time since activation in whole seconds, clamped to 0 when activeSince
                        // lies after now. Example: 125000 ms ago gives 125.
                        val seconds = (now - activeSince) / 1000L
                        detail = CommonHelpers.stringResourceWithArgs(
                            R.string.tile_on_since,
                            arrayOf<Any>(EffectHelpers.formatDuration(if (seconds >= 0L) seconds else 0L)), composer
                        )
                        composer.endGroup(false)
                    }
                    val note: String?
                    if (cutoffPreset == null) {
                        composer.startReplaceGroup(686249968)
                        composer.endGroup(false)
                        note = null
                    } else {
                        composer.startReplaceGroup(686249969)
                        note = CommonHelpers.stringResourceWithArgs(R.string.timer_preset_cutoff_detail, arrayOf<Any>(cutoffPreset), composer)
                        composer.endGroup(false)
                    }
                    display = TileDisplay(activeContainer, accent, textColor, status, detail, false, note, null, true, 672)
                    composer.endGroup(false)
                } else {
                    // Idle shows only the idle label with idle colors, with no detail and no note.
                    composer.startReplaceGroup(1407613767)
                    display = TileDisplay(
                        colors.idleContainer, accent, colors.idleText, CommonHelpers.stringResource(R.string.state_idle, composer),
                        null, false, null, null, false, 1952
                    )
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                return display
            }
            // Offline uses the alert colors and passes true as the sixth argument, the only
            // display built here that does.
            if (state == DeviceStateOffline.instance) {
                composer.startReplaceGroup(1407622975)
                val display = TileDisplay(
                    colors.alertContainer, colors.alertAccent, colors.alertText,
                    CommonHelpers.stringResource(R.string.state_offline, composer), null, true, null, null, false, 1952
                )
                composer.endGroup(false)
                return display
            }
            composer.startReplaceGroup(1407373148)
            composer.endGroup(false)
            Throws.noWhenBranchMatched()
            return null
        }

        /**
         * Boolean entry point. It builds a transition on visible labeled "AnimatedVisibility",
         * remembers the predicate StaticPredicates.isTrue as visibility, and hands everything to
         * animatedEnterExit. When bit 2 of defaults is set, BaseModifier.instance replaces
         * modifier.
         */
        @JvmStatic
        fun animatedVisibility(
            visible: Boolean, modifier: UiModifier, enter: EnterTransition, exit: ExitTransition, label: String,
            content: ComposableLambdaHolder, composer: UiComposer, changed: Int, defaults: Int
        ) {
            composer.startRestartGroup(-1448730565)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(enter)) 256 else 128)
            }
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composer.changed(exit)) 2048 else 1024) else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            val usedModifier: UiModifier
            val usedLabel: String
            if (composer.shouldExecute(dirty2 and 1, (0x12493 and dirty2) != 74898)) {
                usedModifier = if (modifierDefault != 0) BaseModifier.instance else modifier
                val transition = CoreHelpers.updateTransition(
                    visible, "AnimatedVisibility", composer,
                    (dirty2 and 0xe) or ((dirty2 shr 9) and 0x70), 0
                )
                var predicate = composer.rememberedValue()
                if (predicate === ComposerDefaults.empty) {
                    predicate = StaticPredicates.isTrue
                    composer.updateRememberedValue(predicate)
                }
                val visibility = predicate as Function1<*, *>
                val shifted = dirty2 shl 3
                // The flag word is shifted left by 3 and re-masked, so each argument's change bits
                // land in the slot that argument occupies in animatedEnterExit's parameter list.
                animatedEnterExit(
                    transition, visibility, usedModifier, enter, exit, content, composer,
                    (shifted and 0xe000) or ((shifted and 0x380) or 0x30 or (shifted and 0x1c00)) or (dirty2 and 0x70000)
                )
                usedLabel = "AnimatedVisibility"
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedLabel = label
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimatedVisibilityRestart(visible, usedModifier, enter, exit, usedLabel, content, changed, defaults)
            }
        }

        /**
         * Returns s unchanged when it fits, otherwise the first maxLength characters plus "...":
         * 70 characters with maxLength 64 give a 67-character result. A negative maxLength fails
         * in subSequence.
         */
        @JvmStatic
        fun truncateWithEllipsis(s: String, maxLength: Int): String {
            return if (s.length <= maxLength) s
            else s.subSequence(0, maxLength).toString() + "..."
        }

        /**
         * Puts a layout step from EnterExitLayoutBlock in front of modifier, then calls
         * animatedEnterExitImpl with the remembered default dispose block. The layout block is
         * rebuilt when the visibility or transition flags report a change (32 and 4 respectively),
         * and reused otherwise.
         */
        @JvmStatic
        fun animatedEnterExit(
            transition: UiTransition, visibility: Function1<*, *>, modifier: UiModifier, enter: EnterTransition, exit: ExitTransition,
            content: ComposableLambdaHolder, composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(1706321816)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(visibility)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(enter)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(exit)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val visibilityFlags = dirty and 0x70
                val transitionFlags = dirty and 0xe
                val layoutChanged = (visibilityFlags == 32) or (transitionFlags == 4)
                var layoutBlock = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (layoutChanged || layoutBlock === empty) {
                    layoutBlock = EnterExitLayoutBlock(visibility, transition)
                    composer.updateRememberedValue(layoutBlock)
                }
                val laidOut = LayoutModifiers.layout(modifier, layoutBlock as Function3<*, *, *, *>)
                var disposeBlock = composer.rememberedValue()
                if (disposeBlock === empty) {
                    disposeBlock = StaticTransitions.defaultTransition
                    composer.updateRememberedValue(disposeBlock)
                }
                // The flag word is rearranged for the impl's parameter order. content's bits move
                // up by 6 into the slot after the inserted dispose block, and 0x30000 is set in
                // the dispose block's own slot.
                animatedEnterExitImpl(
                    transition, visibility, laidOut, enter, exit, disposeBlock as Function2<*, *, *>, content, composer,
                    0x30000 or transitionFlags or visibilityFlags or (dirty and 0x1c00) or (0xe000 and dirty) or
                        ((dirty shl 6) and 0x1c00000)
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EnterExitRestart(transition, visibility, modifier, enter, exit, content, changed)
            }
        }

        /**
         * Runs block with value while the thread-context elements of context are installed, laid
         * out as a suspend state machine stored in a ThreadContextFrame. At label 0 it installs
         * the context, saves value, context and the old thread value in the frame, sets label 1,
         * and calls block with an UndispatchedFrame wrapper as its continuation. If block
         * suspends, the marker is returned with the context still installed. When the frame is
         * resumed at label 1, the saved old value is restored and the result returned, and any
         * exception on either path restores the old value first.
         */
        @JvmStatic
        fun callWithThreadContext(
            context: CoroutineContext, value: Any?, countOrElement: Any?, block: Function2<*, *, *>?, continuation: Continuation<Any?>
        ): Any? {
            var ctx = context
            val frame: ThreadContextFrame
            // A frame passed back in with the sign bit of label set is a resumption of this same
            // call, so the bit is cleared and the frame reused. Anything else gets a fresh frame
            // wrapping continuation.
            if (continuation is ThreadContextFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                frame = continuation
                frame.label = frame.label - Int.MIN_VALUE
            } else {
                frame = ThreadContextFrame(continuation)
            }
            var result = frame.result
            val label = frame.label
            val oldValue: Any?
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                oldValue = frame.oldValue
                ctx = frame.context
                try {
                    CommonHelpers.throwOnFailure(result)
                } catch (e: Throwable) {
                    RuntimeHelpers.restoreThreadContext(ctx, oldValue)
                    throw e
                }
            } else {
                CommonHelpers.throwOnFailure(result)
                oldValue = RuntimeHelpers.updateThreadContext(ctx, countOrElement)
                try {
                    frame.value = value
                    frame.context = ctx
                    frame.oldValue = oldValue
                    frame.label = 1
                    val wrapper = UndispatchedFrame(frame, ctx)
                    if (block == null) {
                        result = MiscHelpers.invokeDirect(block, value, wrapper)
                    } else {
                        // block must take two arguments; checkFunctionArity throws a
                        // ClassCastException before it is invoked otherwise.
                        checkFunctionArity(2, block)
                        result = block.invoke(value, wrapper)
                    }
                } catch (e: Throwable) {
                    RuntimeHelpers.restoreThreadContext(ctx, oldValue)
                    throw e
                }
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }
            RuntimeHelpers.restoreThreadContext(ctx, oldValue)
            return result
        }

        /**
         * Shows a tile's details in a sheet. It picks colors from the dark-theme local, finds the
         * first pending schedule slot and computes the TileDisplay. The model, display,
         * measurement and callbacks then go to TileCardContent through a remembered lambda holder.
         * onDismiss is the sheet's first argument; the other callbacks are only passed on, not
         * called here.
         */
        @JvmStatic
        fun tileCard(
            model: TileModel, now: Long, onAction: Function1<*, *>, onTimerSelected: Function3<*, *, *, *>, onFirstAction: Function0<*>,
            onSecondAction: Function0<*>, onDismiss: Function0<*>, showMode: Boolean, mode: TileMode?,
            onModeChange: Function1<*, *>, onOpenDetails: Function1<*, *>, composer: UiComposer, changed: Int
        ) {
            val state = model.deviceState
            val slots: Iterable<*> = model.schedules
            composer.startRestartGroup(-1942099989)
            val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or
                (if (composer.changedLong(now)) 32 else 16) or (if (composer.changedInstance(onAction)) 256 else 128) or
                (if (composer.changedInstance(onTimerSelected)) 2048 else 1024) or
                (if (composer.changedInstance(onFirstAction)) 16384 else 8192) or
                (if (composer.changedInstance(onSecondAction)) 131072 else 65536) or
                (if (composer.changedBoolean(showMode)) 8388608 else 4194304) or
                (if (composer.changedInt(if (mode == null) -1 else mode.ordinal)) 67108864 else 33554432) or
                (if (composer.changedInstance(onModeChange)) 536870912 else 268435456)
            val dirty2 = if (!composer.changedInstance(onOpenDetails)) 2 else 4
            val never = false
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 3) != 2)) {
                val colors = if (composer.consume(ThemeLocals.isDark)) TileColorSets.forDark else TileColorSets.forLight
                // The first pending slot is recomputed when the schedules change, or when now was
                // flagged as changed (bits 0x70 equal to 32). Otherwise the remembered slot is
                // reused.
                val slotsChanged = composer.changed(slots) or (if ((dirty and 0x70) == 32) true else never)
                var remembered = composer.rememberedValue()
                if (slotsChanged || remembered === ComposerDefaults.empty) {
                    val iterator = slots.iterator()
                    var candidate: Any? = null
                    // Walks the schedules in order and stops at the first slot that
                    // MiscOps.isPending accepts. An empty list, or no pending slot, gives null.
                    // Every element must be a ScheduleSlot or the cast fails.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                    } while (!MiscOps.isPending(candidate as ScheduleSlot))
                    remembered = candidate as ScheduleSlot?
                    composer.updateRememberedValue(remembered)
                }
                val slot = remembered as ScheduleSlot?
                val display = tileDisplayState(
                    state, colors, now, model.presence, slot, model.cutoffPreset, model.activeSince,
                    model.presenceSkipped, model.planningSkipped, composer
                )
                val online: DeviceStateOnline? = if (state is DeviceStateOnline) state else null
                var measurement: Double? = online?.measurement
                // A measurement is passed on only for an online device whose state has one and
                // whose device has showsMeasurement set; in every other case null is passed.
                if (online == null || measurement == null || !model.device.showsMeasurement) {
                    measurement = null
                }
                SheetComposable.sheet(
                    onDismiss, null, SheetComposable.rememberSheetState(6, 2, composer), 0.0f, false, null, 0L, 0L, 0L,
                    null, null, null,
                    rememberLambdaHolder(
                        1925967821,
                        TileCardContent(model, display, onSecondAction, online, onAction, measurement, onFirstAction, onTimerSelected, showMode, mode, onModeChange, onOpenDetails),
                        composer
                    ), composer, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TileCardRestart(model, now, onAction, onTimerSelected, onFirstAction, onSecondAction, onDismiss, showMode, mode, onModeChange, onOpenDetails, changed)
            }
        }

        /**
         * ## xorBuffers
         *
         * Xor the buffers [x], [y] and store the result in the buffer [buffer]
         */
        @JvmStatic
        fun xorBuffers(buffer: ByteBuffer, x: ByteBuffer, y: ByteBuffer, size: Int) {
            // All four checks run before any byte is read, so a failing call moves no buffer
            // position. A successful call advances x, y and buffer by size. Example: x holding
            // 0x0F and y holding 0xFF with size 1 writes 0xF0.
            if (size >= 0 && x.remaining() >= size && y.remaining() >= size && buffer.remaining() >= size) {
                for (i in 0 until size) {
                    buffer.put((0xFF and (x.get().toInt() xor y.get().toInt())).toByte())
                }
                return
            }
            Failures.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }

        /**
         * Shows a 14-unit icon, tinted onSurfaceVariant and with a matching content description,
         * telling whether an online device is reached through the cloud or locally. States other
         * than online draw nothing and return early after registering their restart block.
         */
        @JvmStatic
        fun connectionIcon(state: DeviceState, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(694646131)
            val dirty = (if (composer.changed(state)) 4 else 2) or changed
            var scope: RestartScope?
            var restart: ConnectionIconRestart
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val online: DeviceStateOnline? = if (state is DeviceStateOnline) state else null
                if (online == null) {
                    // The early path still closes the restart group and attaches a restart block,
                    // so the function can be restarted when state changes.
                    scope = composer.endRestartGroup()
                    if (scope != null) {
                        restart = ConnectionIconRestart(state, modifier, changed, 0)
                        scope.updateBlock = restart
                        return
                    }
                    return
                }
                val viaCloud = online.viaCloud
                val icon = if (viaCloud) CloudIcons.cloudIcon() else CommonHelpers.localNetworkIcon()
                val description = CommonHelpers.stringResource(if (viaCloud) R.string.tile_via_cloud else R.string.tile_via_local, composer)
                val tint = composer.consume(ColorLocals.palette).onSurfaceVariant
                IconComposable.icon(icon, description, SizeModifiers.size(modifier, 14.0f), tint, composer, 0, 0)
            } else {
                composer.skipToGroupEnd()
            }
            scope = composer.endRestartGroup()
            if (scope == null) {
                return
            }
            restart = ConnectionIconRestart(state, modifier, changed, 1)
            scope.updateBlock = restart
        }

        /**
         * XORs length bytes taken from x at xOffset and from y at yOffset into a new array.
         * Example: x = [1, 2, 3], y = [7, 7], xOffset 1, yOffset 0 and length 2 give [2 xor 7, 3
         * xor 7] = [5, 4].
         */
        @JvmStatic
        fun xorBytesRange(xOffset: Int, yOffset: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray? {
            // The bound is written as size - length >= offset rather than offset + length <= size,
            // so a large offset cannot overflow the sum. A negative length fails the check; a
            // length of 0 gives an empty array.
            if (length >= 0 && x.size - length >= xOffset && y.size - length >= yOffset) {
                return ByteArray(length) { i -> (0xFF and (x[i + xOffset].toInt() xor y[i + yOffset].toInt())).toByte() }
            }
            Failures.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            return null
        }

        @JvmStatic
        fun wrapString(s: String): CollectionWrapper = CollectionWrapper(StdHelpers.listOfOne(s))

        /**
         * ## xor
         *
         * Xor the two byte arrays together
         *
         * @param x First argument to the xor
         * @param y Second argument to the xor
         */
        @JvmStatic
        fun xorBytes(x: ByteArray, y: ByteArray): ByteArray? {
            // Same-size arrays are XORed over their full length from offset 0; any size difference
            // is an argument error.
            if (x.size == y.size) {
                return xorBytesRange(0, 0, x.size, x, y)
            }
            Failures.illegalArgument("The lengths of x and y should match.")
            return null
        }

        /**
         * Adds a new Job when context has none, so the resulting scope always has a job and
         * cancelScope can cancel it. An existing job is kept as it is.
         */
        @JvmStatic
        fun createScope(context: CoroutineContext): ScopeWithContext =
            ScopeWithContext(if (context.get(SharedKeys.jobKey) == null) context.plus(StdHelpers.newJob()) else context)

        /**
         * Draws a group of tiles inside a full-width surface with 12-unit rounded corners on the
         * theme's idle container color. The title, tiles, time and callbacks go to TileGroupBlock
         * through a remembered lambda holder.
         */
        @JvmStatic
        fun tileGroupCard(
            title: String, tiles: ArrayList<*>, now: Long, onTileClick: Function1<*, *>, onFirstAction: Function1<*, *>,
            onSecondAction: Function1<*, *>, composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(-339923820)
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changedInstance(tiles)) 32 else 16) or (if (composer.changedLong(now)) 256 else 128) or
                (if (composer.changedInstance(onFirstAction)) 16384 else 8192) or
                (if (composer.changedInstance(onSecondAction)) 131072 else 65536)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val container = (if (composer.consume(ThemeLocals.isDark)) TileColorSets.forDark else TileColorSets.forLight).idleContainer
                val shape = RoundedShapes.rounded(12.0f)
                SurfaceComposable.surface(
                    SizeModifiers.fillMaxWidth, shape, container, 0L, 0.0f, 0.0f,
                    rememberLambdaHolder(655207193, TileGroupBlock(tiles, onSecondAction, onFirstAction, title, now, onTileClick), composer),
                    composer, 12582918, 120
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TileGroupBlock(title, tiles, now, onTileClick, onFirstAction, onSecondAction, changed)
            }
        }

        /**
         * A smaller clickable card for one tile. It shares the pending-slot lookup and
         * tileDisplayState with tileCard, and paints the surface in the display's container color.
         * It also tracks whether a pending slot exists: a MutableState starts from that answer,
         * and a PlanningEffectBlock launched with hasSlot as its key receives it together with
         * onPlanningVisible, so the effect restarts when the answer flips.
         */
        @JvmStatic
        fun compactTileCard(
            model: TileModel, now: Long, onAction: Function1<*, *>, onClick: Function0<*>, onPlanningVisible: Function0<*>,
            onFirstAction: Function0<*>, onSecondAction: Function0<*>, composer: UiComposer, changed: Int
        ) {
            val slots: Iterable<*> = model.schedules
            composer.startRestartGroup(-771304096)
            val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or
                (if (composer.changedLong(now)) 32 else 16) or (if (composer.changedInstance(onAction)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024) or
                (if (composer.changedInstance(onPlanningVisible)) 16384 else 8192) or
                (if (composer.changedInstance(onFirstAction)) 131072 else 65536) or
                (if (composer.changedInstance(onSecondAction)) 1048576 else 524288)
            val never = false
            if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                val colors = if (composer.consume(ThemeLocals.isDark)) TileColorSets.forDark else TileColorSets.forLight
                val slotsChanged = ((dirty and 0x70) == 32) or composer.changed(slots)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (slotsChanged || remembered === empty) {
                    val iterator = slots.iterator()
                    var candidate: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                    } while (!MiscOps.isPending(candidate as ScheduleSlot))
                    remembered = candidate as ScheduleSlot?
                    composer.updateRememberedValue(remembered)
                }
                val slot = remembered as ScheduleSlot?
                val display = tileDisplayState(
                    model.deviceState, colors, now, model.presence, slot, model.cutoffPreset, model.activeSince,
                    model.presenceSkipped, model.planningSkipped, composer
                )
                val hasSlot: Boolean
                if (slot != null) {
                    hasSlot = true
                } else {
                    hasSlot = false
                }
                var visibleState = composer.rememberedValue()
                if (visibleState === empty) {
                    visibleState = StateHelpers.mutableValueOf(hasSlot)
                    composer.updateRememberedValue(visibleState)
                }
                val planningVisible = visibleState as MutableState<Any?>
                val effectKey: Boolean = hasSlot
                // The effect block is recreated when hasSlot changed or when onPlanningVisible was
                // flagged changed (bits 0xe000 equal to 16384). The launched effect itself is
                // keyed only on hasSlot.
                val effectChanged = composer.changedBoolean(hasSlot) or (if ((dirty and 0xe000) == 16384) true else never)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = PlanningEffectBlock(hasSlot, onPlanningVisible, planningVisible, null)
                    composer.updateRememberedValue(effect)
                }
                EffectHelpers.launchedEffect(effect as Function2<*, *, *>, composer, effectKey)
                // display is asserted non-null; tileDisplayState returns null only for a device
                // state it does not recognize.
                val container = display!!.containerColor
                val shape = RoundedShapes.rounded(12.0f)
                SurfaceComposable.clickableSurface(
                    onClick, SizeModifiers.fillMaxWidth, false, shape, container, 0L, 0.0f, null, null,
                    rememberLambdaHolder(-1536278987, CompactTileContent(model, onSecondAction, onFirstAction, display, onAction), composer),
                    composer, ((dirty shr 9) and 0xe) or 0x30, 996
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CompactTileCardRestart(model, now, onAction, onClick, onPlanningVisible, onFirstAction, onSecondAction, changed)
            }
        }

        /**
         * Uses the same row layout as statusBanner: full-width and clickable, 6 units of vertical
         * padding, a 14-unit firmware icon, a 6-unit spacer and a medium caption. Here it sits on
         * the tile palette's bannerBackground, uses highlightText for icon and text, and shows one
         * fixed message.
         */
        @JvmStatic
        fun firmwareUpdateBanner(onClick: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1174513598)
            val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val colors = if (composer.consume(ThemeLocals.isDark)) TileColorSets.forDark else TileColorSets.forLight
                val alignment = SharedKeys.centerVertically
                val padded = ModifierHelpers.paddingSymmetric(
                    ModifierHelpers.background(
                        ClickHelpers.clickable(SizeModifiers.fillMaxWidth, false, null, onClick, 15),
                        colors.bannerBackground, ShapeModifiers.rectangleShape
                    ), 0.0f, 6.0f, 1
                )
                val policy = RowLayouts.measurePolicy(Arrangements.start, alignment, composer, 54)
                val keyHash = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierHelpers.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicySetter, composer, policy)
                NodeUpdater.update(NodeSetters.localMapSetter, composer, localMap)
                NodeUpdater.update(NodeSetters.keyHashSetter, composer, keyHash)
                NodeUpdater.applyAttach(composer, NodeSetters.attachCallback)
                NodeUpdater.update(NodeSetters.modifierSetter, composer, materialized)
                val icon = SharedHelpers.firmwareIcon()
                val tint = colors.highlightText
                val base = BaseModifier.instance
                IconComposable.icon(icon, null, SizeModifiers.size(base, 14.0f), tint, composer, 432, 0)
                NodeUpdater.spacer(composer, SizeModifiers.width(base, 6.0f))
                val text = CommonHelpers.stringResource(R.string.tile_firmware_update_banner, composer)
                val textColor = colors.highlightText
                val style = composer.consume(TypographyLocals.typography).captionStyle
                TextComposable.text(
                    text, null, textColor, 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 1572864, 0, 131002
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestart(changed, 21, onClick)
            }
        }

        /**
         * Compact grid cell for one tile: a clickable column clipped to 8-unit rounded corners
         * with 6 units of padding. It holds a 44-unit canvas icon, the device name passed through
         * StringOps.truncate with 12, the status line in the display's text color, an optional
         * measurement and, with showMode, the mode label. It uses the same slot lookup and
         * tileDisplayState as the cards.
         */
        @JvmStatic
        fun tileGridItem(model: TileModel, now: Long, showMode: Boolean, onClick: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1089653210)
            val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or
                (if (composer.changedLong(now)) 32 else 16) or (if (composer.changedBoolean(showMode)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val colors = if (composer.consume(ThemeLocals.isDark)) TileColorSets.forDark else TileColorSets.forLight
                val slots = model.schedules
                val state = model.deviceState
                val device = model.device
                val slotsChanged = ((dirty and 0x70) == 32) or composer.changed(slots)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (slotsChanged || remembered === empty) {
                    val iterator = model.schedules.iterator()
                    var candidate: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                    } while (!MiscOps.isPending(candidate as ScheduleSlot))
                    remembered = candidate as ScheduleSlot?
                    composer.updateRememberedValue(remembered)
                }
                val slot = remembered as ScheduleSlot?
                val display = tileDisplayState(
                    state, colors, now, model.presence, slot, model.cutoffPreset, model.activeSince,
                    model.presenceSkipped, model.planningSkipped, composer
                )
                val paletteKey = ColorLocals.palette
                val surfaceColor = composer.consume(paletteKey).surface
                val online: DeviceStateOnline? = if (state is DeviceStateOnline) state else null
                var measurement: Number? = online?.measurement
                if (online == null || measurement == null || !device.showsMeasurement) {
                    measurement = null
                }
                val alignment = SharedKeys.centerHorizontally
                val shape = RoundedShapes.rounded(8.0f)
                val base = BaseModifier.instance
                val padded = ModifierHelpers.paddingAll(ClickHelpers.clickable(ShapeModifiers.clip(base, shape), false, null, onClick, 15), 6.0f)
                val policy = ColumnLayouts.measurePolicy(Arrangements.top, alignment, composer, 48)
                val keyHash = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierHelpers.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicySetter, composer, policy)
                NodeUpdater.update(NodeSetters.localMapSetter, composer, localMap)
                NodeUpdater.update(NodeSetters.keyHashSetter, composer, keyHash)
                NodeUpdater.applyAttach(composer, NodeSetters.attachCallback)
                NodeUpdater.update(NodeSetters.modifierSetter, composer, materialized)
                val iconModifier = SizeModifiers.size(base, 44.0f)
                // The draw block is rebuilt only when display or the surface color changes. Its
                // third argument is 1 here and 0 in tileIconBadge.
                val drawChanged = composer.changed(display) or composer.changedLong(surfaceColor)
                var drawBlock = composer.rememberedValue()
                if (drawChanged || drawBlock === empty) {
                    drawBlock = TileIconDrawBlock(display, surfaceColor, 1)
                    composer.updateRememberedValue(drawBlock)
                }
                CoreHelpers.drawCanvas(iconModifier, drawBlock as Function1<*, *>, composer, 6)
                NodeUpdater.spacer(composer, SizeModifiers.height(base, 4.0f))
                val name = StringOps.truncate(device.displayName, 12)
                val typographyKey = TypographyLocals.typography
                TextComposable.text(
                    name, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    composer.consume(typographyKey).captionStyle, composer, 0, 24960, 110590
                )
                TextComposable.text(
                    display!!.statusText, null, display.textColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                    composer.consume(typographyKey).captionStyle, composer, 0, 24576, 114682
                )
                val measurementText: String?
                if (measurement != null) {
                    measurementText = EffectHelpers.formatMeasurement(measurement.toDouble())
                } else {
                    measurementText = null
                }
                val blank = ""
                // An absent measurement still composes a Text with "", so the cell keeps the same
                // children whether or not a value exists.
                TextComposable.text(
                    if (measurementText == null) "" else measurementText, null,
                    composer.consume(paletteKey).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                    false, 1, 0, composer.consume(typographyKey).captionStyle, composer, 0, 24576, 114682
                )
                // The mode row exists only with showMode; a null mode then shows "" and keeps the
                // row.
                if (showMode) {
                    composer.startReplaceGroup(1127683281)
                    val mode = model.mode
                    val modeText: String?
                    if (mode == null) {
                        composer.startReplaceGroup(1127722743)
                        composer.endGroup(false)
                        modeText = null
                    } else {
                        composer.startReplaceGroup(1127722744)
                        modeText = CoroutineUiHelpers.modeLabel(mode, composer)
                        composer.endGroup(false)
                    }
                    TextComposable.text(
                        if (modeText != null) modeText else blank, null,
                        composer.consume(paletteKey).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                        false, 1, 0, composer.consume(typographyKey).captionStyle, composer, 0, 24576, 114682
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1127940178)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GridItemRestart(model, now, showMode, onClick, changed)
            }
        }

        /**
         * Shows the unverified-password warning through warningBanner. The flag word is shifted
         * left by 3 and masked to 0x70, moving onClick's bits into the second slot where
         * warningBanner reads onClick's flags.
         */
        @JvmStatic
        fun unverifiedPasswordBanner(onClick: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1603907386)
            val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                warningBanner(R.string.tile_password_banner_unverified, onClick, composer, (dirty shl 3) and 0x70)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestart(changed, 22, onClick)
            }
        }

        /**
         * Generic warning row: full-width and clickable on tertiaryContainer, with 6 units of
         * vertical padding, a 14-unit warning icon and a medium caption of textRes, icon and text
         * both in onTertiaryContainer. Callers pass ready-made flag bits in changed, and a slot
         * whose bits are already set is not rechecked with the composer.
         */
        @JvmStatic
        fun warningBanner(textRes: Int, onClick: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1667908612)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInt(textRes)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val alignment = SharedKeys.centerVertically
                val clickable = ClickHelpers.clickable(SizeModifiers.fillMaxWidth, false, null, onClick, 15)
                val paletteKey = ColorLocals.palette
                val padded = ModifierHelpers.paddingSymmetric(
                    ModifierHelpers.background(
                        clickable,
                        composer.consume(paletteKey).tertiaryContainer,
                        ShapeModifiers.rectangleShape
                    ), 0.0f, 6.0f, 1
                )
                val policy = RowLayouts.measurePolicy(Arrangements.start, alignment, composer, 54)
                val keyHash = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierHelpers.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicySetter, composer, policy)
                NodeUpdater.update(NodeSetters.localMapSetter, composer, localMap)
                NodeUpdater.update(NodeSetters.keyHashSetter, composer, keyHash)
                NodeUpdater.applyAttach(composer, NodeSetters.attachCallback)
                NodeUpdater.update(NodeSetters.modifierSetter, composer, materialized)
                val icon = MiscHelpers.warningIcon()
                val tint = composer.consume(paletteKey).onTertiaryContainer
                val base = BaseModifier.instance
                IconComposable.icon(icon, null, SizeModifiers.size(base, 14.0f), tint, composer, 432, 0)
                NodeUpdater.spacer(composer, SizeModifiers.width(base, 6.0f))
                val text = CommonHelpers.stringResource(textRes, composer)
                val textColor = composer.consume(paletteKey).onTertiaryContainer
                val style = composer.consume(TypographyLocals.typography).captionStyle
                TextComposable.text(
                    text, null, textColor, 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 1572864, 0, 131002
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WarningBannerRestart(textRes, changed, onClick)
            }
        }

        /**
         * Draws a tile's icon on a 76-unit canvas centered in a 76-unit box. When
         * display.showProgress is set, it adds a 14-unit circular progress indicator in the accent
         * color to the same box, which centers both children.
         */
        @JvmStatic
        fun tileIconBadge(display: TileDisplay, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1235146754)
            val dirty = (if (composer.changed(display)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val surfaceColor = composer.consume(ColorLocals.palette).surface
                val base = BaseModifier.instance
                val boxModifier = SizeModifiers.size(base, 76.0f)
                val policy = BoxLayouts.measurePolicy(SharedKeys.center, false)
                val keyHash = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierHelpers.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.measurePolicySetter, composer, policy)
                NodeUpdater.update(NodeSetters.localMapSetter, composer, localMap)
                NodeUpdater.update(NodeSetters.keyHashSetter, composer, keyHash)
                NodeUpdater.applyAttach(composer, NodeSetters.attachCallback)
                NodeUpdater.update(NodeSetters.modifierSetter, composer, materialized)
                val canvasModifier = SizeModifiers.size(base, 76.0f)
                // The draw block is rebuilt when display was flagged changed (bits 0xe equal to 4)
                // or when the surface color changed.
                val drawChanged = ((dirty and 0xe) == 4) or composer.changedLong(surfaceColor)
                var drawBlock = composer.rememberedValue()
                if (drawChanged || drawBlock === ComposerDefaults.empty) {
                    drawBlock = TileIconDrawBlock(display, surfaceColor, 0)
                    composer.updateRememberedValue(drawBlock)
                }
                CoreHelpers.drawCanvas(canvasModifier, drawBlock as Function1<*, *>, composer, 6)
                if (display.showProgress) {
                    composer.startReplaceGroup(11067487)
                    ProgressComposable.circularProgress(SizeModifiers.size(base, 14.0f), display.accentColor, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(11237894)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = KeyedRestart(changed, 12, display)
            }
        }

        /**
         * Round 40-unit clickable toggle. The container is the tile palette's active container
         * when active, else the surface color. The 1-unit border is outlineVariant when disabled
         * whatever active is, activeAccent when enabled and active, and outline otherwise.
         * Example: disabled and active gives the active container with an outlineVariant border.
         */
        @JvmStatic
        fun toggleButton(enabled: Boolean, active: Boolean, onClick: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(760769022)
            val dirty = changed or (if (composer.changedBoolean(enabled)) 4 else 2) or
                (if (composer.changedBoolean(active)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val colors: TileColors
                if (composer.consume(ThemeLocals.isDark)) {
                    colors = TileColorSets.forDark
                } else {
                    colors = TileColorSets.forLight
                }
                val shape = RoundedShapes.circle
                val container: Long
                if (active) {
                    composer.startReplaceGroup(954596294)
                    composer.endGroup(false)
                    container = colors.activeContainer
                } else {
                    composer.startReplaceGroup(954597573)
                    container = composer.consume(ColorLocals.palette).surface
                    composer.endGroup(false)
                }
                val borderColor: Long
                if (!enabled) {
                    composer.startReplaceGroup(954601772)
                    borderColor = composer.consume(ColorLocals.palette).outlineVariant
                    composer.endGroup(false)
                } else if (active) {
                    composer.startReplaceGroup(954603335)
                    composer.endGroup(false)
                    borderColor = colors.activeAccent
                } else {
                    composer.startReplaceGroup(954605253)
                    borderColor = composer.consume(ColorLocals.palette).outline
                    composer.endGroup(false)
                }
                val border = BorderHelpers.stroke(1.0f, borderColor)
                SurfaceComposable.clickableSurface(
                    onClick, SizeModifiers.size(BaseModifier.instance, 40.0f), enabled, shape, container, 0L, 0.0f,
                    border, null, rememberLambdaHolder(407083027, ToggleButtonBlock(enabled, active, colors), composer),
                    composer, ((dirty shr 6) and 0xe) or 0x30 or ((dirty shl 6) and 0x380), 736
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ToggleButtonBlock(enabled, active, onClick, changed)
            }
        }

        /**
         * Card for a sensor tile. A null sensorState is shown as loading, and unreachable sensors
         * use idle colors. A report is classified in the priority order alarm, muted, battery
         * error, normal, so a report that is both alarmed and muted shows the alarm with alert
         * colors. Battery level and its color come only from a report, and go to SensorCardContent
         * together with the status text.
         */
        @JvmStatic
        fun sensorTileCard(
            model: TileModel, onClick: Function0<*>, onFirstAction: Function0<*>, onSecondAction: Function0<*>,
            composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(1529377292)
            val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16) or
                (if (composer.changedInstance(onFirstAction)) 256 else 128) or
                (if (composer.changedInstance(onSecondAction)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val colors: TileColors
                if (composer.consume(ThemeLocals.isDark)) {
                    colors = TileColorSets.forDark
                } else {
                    colors = TileColorSets.forLight
                }
                val loading = SensorStateLoading.instance
                val sensorState = model.sensorState ?: loading
                val status: String
                val containerColor: Long
                val textColor: Long
                if (sensorState == loading) {
                    composer.startReplaceGroup(666204734)
                    containerColor = colors.idleContainer
                    textColor = colors.idleText
                    status = CommonHelpers.stringResource(R.string.state_loading, composer)
                    composer.endGroup(false)
                } else if (sensorState == SensorStateUnreachable.instance) {
                    composer.startReplaceGroup(666388595)
                    containerColor = colors.idleContainer
                    textColor = colors.idleText
                    status = CommonHelpers.stringResource(R.string.sensor_state_unreachable, composer)
                    composer.endGroup(false)
                } else {
                    // A state that is not loading, not unreachable and not a report ends in
                    // noWhenBranchMatched after closing its group.
                    if (sensorState !is SensorStateReport) {
                        composer.startReplaceGroup(852774057)
                        composer.endGroup(false)
                        Throws.noWhenBranchMatched()
                        return
                    }
                    composer.startReplaceGroup(852787412)
                    val report = sensorState
                    if (report.alarm) {
                        composer.startReplaceGroup(666620227)
                        containerColor = colors.alertContainer
                        textColor = colors.alertText
                        status = CommonHelpers.stringResource(R.string.sensor_state_alarm, composer)
                        composer.endGroup(false)
                    } else if (report.muted) {
                        composer.startReplaceGroup(666825354)
                        containerColor = colors.idleContainer
                        textColor = colors.idleText
                        status = CommonHelpers.stringResource(R.string.sensor_state_mute, composer)
                        composer.endGroup(false)
                    } else if (report.batteryError) {
                        composer.startReplaceGroup(667031969)
                        containerColor = colors.idleContainer
                        textColor = colors.idleText
                        status = CommonHelpers.stringResource(R.string.sensor_state_battery_error, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(667232260)
                        containerColor = colors.activeContainer
                        textColor = colors.activeText
                        status = CommonHelpers.stringResource(R.string.sensor_state_normal, composer)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }
                val isReport = sensorState is SensorStateReport
                val report: SensorStateReport? = if (isReport) sensorState as SensorStateReport else null
                // Loading and unreachable states have no battery level. Example: a report at level
                // 25 gets lowBatteryText, while 30 or more gets idleText.
                val batteryLevel: Int? = if (report != null) report.batteryLevel else null
                // Battery levels under 30 get the warning color
                val batteryColor = if (batteryLevel == null) colors.idleText
                else if (batteryLevel < 30) colors.lowBatteryText else colors.idleText
                val shape = RoundedShapes.rounded(12.0f)
                SurfaceComposable.clickableSurface(
                    onClick, SizeModifiers.fillMaxWidth, false, shape, containerColor, 0L, 0.0f, null, null,
                    rememberLambdaHolder(
                        870766113,
                        SensorCardContent(model, onSecondAction, onClick, onFirstAction, status, textColor, batteryLevel, batteryColor, report),
                        composer
                    ), composer, ((dirty shr 3) and 0xe) or 0x30, 996
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SensorCardRestart(model, onClick, onFirstAction, onSecondAction, changed, 5)
            }
        }

        /**
         * True exactly when hiddenFlag is absent from collapsedSettings, not from the node's own
         * settings.
         */
        @JvmStatic
        fun isNotInteractive(node: SemanticsEntry): Boolean {
            return !node.collapsedSettings().properties.containsKey(PropertyKeys.hiddenFlag)
        }

        /**
         * Decides whether a node merges its descendants. It never does when CoreHelpers.isHidden
         * reports the node hidden, and always does when its settings set mergesDescendants. A leaf
         * merges only when it has something to say: a first content description, a label from
         * getLabelText, a state description, or a checked state. The checks short-circuit, so
         * getStateDescription runs only when there is no content description and no label.
         */
        @JvmStatic
        fun shouldMergeDescendants(node: SemanticsEntry, resources: Resources): Boolean {
            val contentDescription = node.settings.properties.getOrNull(PropertyKeys.contentDescription) as List<*>?
            val hasContent = !((if (contentDescription != null) ListHelpers.firstOrNull(contentDescription) as String? else null) == null &&
                getLabelText(node) == null && getStateDescription(node, resources) == null && !hasCheckedState(node))
            return !CoreHelpers.isHidden(node) && (node.settings.mergesDescendants || node.isLeaf() && hasContent)
        }

        @JvmStatic
        fun withLayoutElement(modifier: UiModifier, block: Function2<*, *, *>): UiModifier =
            modifier.then(LayoutBlockElement(block))

        /**
         * Casts any to a MutableMap. A value tagged MappedMarker but not MutableMapMarker is
         * rejected through throwClassCast, even if the plain cast would pass. Other values are
         * cast directly, and a failing cast has its stack trace passed through sanitizeStackTrace
         * before being rethrown. null passes and returns null, and only the map type is checked at
         * run time, not the generic arguments.
         */
        @JvmStatic
        fun asMap(any: Any?): MutableMap<Any?, Any?>? {
            if (any is MappedMarker && any !is MutableMapMarker) {
                throwClassCast(any, "kotlin.collections.MutableMap")
                // throwClassCast always throws, so this line is never reached; it only marks the
                // end of the branch for the type checker.
                throw NullPointerException()
            }
            try {
                return any as MutableMap<Any?, Any?>?
            } catch (e: ClassCastException) {
                CoreHelpers.sanitizeStackTrace(e, TileUiUtils::class.java.name)
                throw e
            }
        }

        /**
         * Suspends the caller in a cancellable continuation that nothing in this method resumes,
         * set up as a two-state machine in a CancellationFrame. At label 0 it sets label 1 and
         * returns while suspended. When resumed at label 1, throwOnFailure rethrows a failure such
         * as cancellation. A resumption without failure, or a result that is ready at once,
         * reaches nothingValue.
         */
        @JvmStatic
        fun awaitCancellation(continuation: ResumableImpl) {
            val frame: CancellationFrame
            if (continuation is CancellationFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                frame = continuation
                frame.label = frame.label - Int.MIN_VALUE
            } else {
                frame = CancellationFrame(continuation)
            }
            val result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                CommonHelpers.throwOnFailure(result)
            } else {
                CommonHelpers.throwOnFailure(result)
                frame.label = 1
                val cont = CancellableResumable(1, MiscHelpers.intercepted(frame))
                cont.initCancellability()
                if (cont.getResult() === SuspendMarker.COROUTINE_SUSPENDED) {
                    return
                }
            }
            Failures.nothingValue()
        }

        /**
         * null passes. Anything else must be a Function whose arity equals n, or
         * throwClassCast throws with "kotlin.jvm.functions.Function" plus n. Example: a Function2
         * passes for n = 2.
         */
        @JvmStatic
        fun checkFunctionArity(n: Int, obj: Any?) {
            // null is accepted; any non-null obj must pass isFunctionOfArity.
            if (obj != null && !isFunctionOfArity(n, obj)) {
                throwClassCast(obj, "kotlin.jvm.functions.Function" + n)
                throw NullPointerException()
            }
        }

        /**
         * Shifts shift left by 1, 4, 7 and so on up to 28 bits as numAttempts goes from 0 to 9,
         * repeating every 10 attempts. Example: shift 1 with numAttempts 3 gives 1 shl 10 = 1024.
         * Kotlin's shl uses only the low 5 bits of its count, and bits shifted past bit 31 are
         * lost. A negative numAttempts makes % negative: -1 gives a count of -2, which is taken as
         * 30.
         */
        @JvmStatic
        fun computeShift(shift: Int, numAttempts: Int) = shift shl (numAttempts % 10 * 3 + 1)

        /**
         * Returns the window size in pixels, packed with width in the high 32 bits and height in
         * the low 32 bits of a Long, together with the matching dp size. For an Activity, input
         * method service or Application context it uses window metrics, choosing the API 34
         * implementation on Android 14 and later. Other contexts fall back to the configuration's
         * screen size in dp, converted to pixels. Example: 1080 by 2400 pixels packs as (1080 shl
         * 32) or 2400.
         */
        @JvmStatic
        fun getScreenSize(view: View): WindowSizeInfo {
            val context = view.context
            var current: Context? = context
            // Unwraps to the Activity, input method service or Application context
            while (true) {
                if (current is ContextWrapper) {
                    if (current is Activity || current is InputMethodService || current is Application) {
                        break
                    }
                    val wrapper = current
                    // A wrapper whose baseContext is null, or any context that is not a wrapper,
                    // ends the unwrapping with current null and leads to the configuration
                    // fallback.
                    if (wrapper.baseContext != null) {
                        current = wrapper.baseContext
                        continue
                    }
                }
                current = null
                break
            }
            if (current != null) {
                val wrapper = current as ContextWrapper
                val metrics = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) MetricsApi34.instance else LegacyMetrics.instance)
                    .computeMetrics(wrapper, MetricsCalculatorHolder.decorator.defaultValue)
                val width = metrics.bounds().width()
                // Masking the height with 0xffffffff stops a negative int from filling the high
                // half through sign extension.
                val packed = (0xffffffffL and metrics.bounds().height().toLong()) or (width.toLong() shl 32)
                val dpSize = DensityFactory.densityOf(current).toDpSize(MiscOps.toFloatSize(packed))
                return WindowSizeInfo(packed, dpSize)
            }
            val configuration = context.resources.configuration
            val density = DensityFactory.densityOf(context)
            val dpSize = RuntimeHelpers.packDpSize(configuration.screenWidthDp, configuration.screenHeightDp)
            val pxSize = density.toPxSize(dpSize)
            // pxSize holds float bits, with the width in the high half and the height in the low
            // half. Each half is turned back into a Float and truncated to Int (1079.9 px becomes
            // 1079), and both are then repacked as in the metrics path.
            val width = Float.fromBits((pxSize shr 32).toInt()).toInt()
            val packed = (Float.fromBits((pxSize and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
            return WindowSizeInfo(packed, dpSize)
        }

        /**
         * Cancels the scope's job with e as the cause. A scope without a job cannot be cancelled
         * and ends in illegalStateFor with the scope in the message; scopes made by createScope
         * always have a job.
         */
        @JvmStatic
        fun cancelScope(scope: ScopeHandle, e: CancellationException?) {
            val job = scope.coroutineContext().get(SharedKeys.jobKey)
            if (job != null) {
                job.cancel(e)
                return
            }
            Failures.illegalStateFor(scope, "Scope cannot be cancelled because it does not have a job: ")
        }

        // Members other files call under these names.
        @JvmStatic fun editIcon() = getEditIcon()
        @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaSlot = Lambdas.composable(key, block, composer)
        @JvmStatic fun checkArity(n: Int, obj: Any?) = checkFunctionArity(n, obj)
        @JvmStatic fun markFunctionArity(n: Int, obj: Any?) = checkFunctionArity(n, obj)
        @JvmStatic fun autofillHints(type: ListHolder) = toStringArray(type)
        /**
         * Without the distinct JVM name, this suspend function's JVM signature (a long plus a
         * Continuation) would be the same as the two-argument delayFor above.
         */
        @JvmName("delaySuspending") suspend fun delayFor(ms: Long) = kotlinx.coroutines.delay(ms)

        /** The settings screen's root: its body in a restart group that SwitchedLambda kind 12 restarts. */
        @JvmStatic fun render(holder: PrefsHolder, composer: androidx.compose.runtime.Composer, changed: Int) {
            val c = Composer.wrap(composer).startRestartGroup(-1420215484)
            if (c.shouldExecute(changed and 1, (changed and 3) != 2)) ComposableCalls.settings(holder, c) else c.skipToGroupEnd()
            c.endRestartGroup()?.updateBlock = SwitchedLambda(12, holder)
        }
    }

    /**
     * Parses an activity result according to contractType. Types 0 and 1 return the intent's data
     * Uri, but only for RESULT_OK with a non-null intent; any other outcome gives null. Every
     * other type reads the permission grant results extra and returns true when at least one entry
     * equals PERMISSION_GRANTED (0). So results [-1, 0] give true, while a missing or empty array,
     * a result other than RESULT_OK, or a null intent give false.
     */
    fun parseResult(intent: Intent?, resultCode: Int): Any? {
        // Always null; it is returned when no RESULT_OK intent is available.
        val uri: Uri? = null
        when (contractType) {
            0 -> {
                val data = if (resultCode != Activity.RESULT_OK) null else intent
                return if (data != null) data.data else uri
            }
            1 -> {
                val data = if (resultCode != Activity.RESULT_OK) null else intent
                return if (data != null) data.data else uri
            }
            else -> {
                val granted: Boolean
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    val results = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    var anyGranted = false
                    if (results != null) {
                        for (result in results) {
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                anyGranted = true
                                break
                            }
                        }
                    }
                    granted = anyGranted
                } else {
                    granted = false
                }
                return granted
            }
        }
    }
}
