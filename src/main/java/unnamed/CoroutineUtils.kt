/*
 * Collects shared instances and small static helpers used from other code. readTimestamp is a
 * hand-resumable suspend routine. It runs a ProbeTask under source.runExclusive and keeps the
 * source and a LongHolder in a ReadTimestampFrame across suspension. Afterwards it returns
 * source.read of the holder's value inside a ValueBox. createSession wraps its arguments in a
 * SessionModifier. The remaining members forward to string-resource, divider and checkbox helpers,
 * or classify key actions and Unicode code points.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation

object CoroutineUtils {

    @JvmField val SESSION_FACTORY = SessionFactory(6)
    @JvmField val DEFAULT_DISPATCHER = DefaultHandle()
    @JvmField val IO_DISPATCHER = IndexedHandle(1)
    @JvmField val MAIN_SCOPE = MainHandle()

    /**
     * Returns COROUTINE_SUSPENDED while the exclusive run is pending; otherwise returns the boxed
     * read. Label 0 is the first entry and label 1 the resume after runExclusive. Any other label
     * reports illegal state and returns null.
     */
    fun readTimestamp(source: ProbeSource, timeoutMs: Long, continuation: Continuation<Any?>): Any? {
        // A frame with the high bit set is being resumed by this call
        val frame: ReadTimestampFrame =
            if (continuation is ReadTimestampFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                // Clearing the high bit restores the plain label so the checks below see 0 or 1. A
                // frame without the bit set is not reused; a fresh frame wraps the caller's
                // continuation instead.
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                ReadTimestampFrame(continuation)
            }
        val outcome = frame.result
        val holder: LongHolder
        val target: ProbeSource
        if (frame.label != 0) {
            if (frame.label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            holder = frame.holder
            target = frame.source
            // A failed exclusive run arrives as the frame's result and is rethrown here, before
            // the holder is read.
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            holder = LongHolder()
            val task = ProbeTask(source, timeoutMs, holder, null, 3)
            // Source and holder go into the frame, and the label becomes 1, before runExclusive is
            // called. A suspended run resumes through this method with only the frame to read them
            // from.
            frame.source = source
            frame.holder = holder
            frame.label = 1
            val state = source.runExclusive(ExclusivePriority.Default, task, frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (state === suspended) {
                return suspended
            }
            target = source
        }
        // Both paths reach here with the same holder instance that was handed to the ProbeTask, so
        // the read uses whatever value it carries after the exclusive run.
        val value = target.read(holder.value)
        return ValueBox(value)
    }

    fun createSession(
        transport: Transport,
        handler: TooltipState,
        headers: Boolean,
        keepAlive: Boolean,
        cors: Options,
    ): UiModifier {
        return SessionModifier(transport, handler, headers, keepAlive, cors)
    }

    // Members other files call.
    @JvmStatic fun stringFor(res: Int, composer: androidx.compose.runtime.Composer) = CommonHelpers.stringResource(res, composer)
    /**
     * Same lookup as stringFor.
     */
    @JvmStatic fun stringResource(res: Int, composer: androidx.compose.runtime.Composer) = CommonHelpers.stringResource(res, composer)
    @JvmStatic fun formattedStringResource(res: Int, args: Array<Any?>, composer: androidx.compose.runtime.Composer) =
        CommonHelpers.stringResourceWithArgs(res, args, composer)

    /** HorizontalDivider(modifier, thickness, color); the callers pass every default (defaults 7). */
    @JvmStatic fun divider(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ComposableCalls.divider(composer)

    @JvmStatic fun checkIcon() = Icons.Filled.Check

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors). */
    @JvmStatic fun launch(checked: Boolean, onChange: Any?, modifier: Any?, enabled: Boolean, colors: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        ComposableCalls.checkbox(checked, onChange as Function1<*, *>?, modifier as androidx.compose.ui.Modifier?, enabled, composer)

    /** Compose's KeyEvent.type: 2 key down, 1 key up, 0 unknown. */
    @JvmStatic fun getKeyCode(ev: android.view.KeyEvent) = when (ev.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    /**
     * Either test suffices. So U+00A0, which isSpaceChar accepts but isWhitespace rejects, counts,
     * and so do tab and line feed, which only isWhitespace accepts.
     */
    @JvmStatic fun isWhitespace(codePoint: Int) = Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint)
    /**
     * Only line feed is excluded; carriage return and tab still return true.
     */
    @JvmStatic fun isWhitespaceExceptNewline(codePoint: Int) = isWhitespace(codePoint) && codePoint != '\n'.code
    /**
     * The Int from getType is narrowed to Byte to compare against the Byte category constants. All
     * seven punctuation categories match, while symbols such as '+' or '$' (math and currency
     * categories) do not.
     */
    @JvmStatic fun isPunctuation(codePoint: Int) = Character.getType(codePoint).toByte().let {
        it == Character.CONNECTOR_PUNCTUATION || it == Character.DASH_PUNCTUATION || it == Character.END_PUNCTUATION || it == Character.FINAL_QUOTE_PUNCTUATION ||
            it == Character.INITIAL_QUOTE_PUNCTUATION || it == Character.OTHER_PUNCTUATION || it == Character.START_PUNCTUATION
    }
}
