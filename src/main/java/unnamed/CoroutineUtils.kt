package unnamed

object CoroutineUtils {

    @JvmField val SESSION_FACTORY = SessionFactory(6)
    @JvmField val DEFAULT_DISPATCHER = DefaultHandle()
    @JvmField val IO_DISPATCHER = IndexedHandle(1)
    @JvmField val MAIN_SCOPE = MainHandle()

    /**
     * Runs a ProbeTask under source.runExclusive, then reads the value it left in holder and wraps
     * it in a ValueBox.
     */
    fun readTimestamp(source: ProbeSource, timeoutMs: Long, continuation: ResumableFrame): Any? {
        // A frame with the high bit set is being resumed by this call
        val frame: ReadTimestampFrame =
            if (continuation is ReadTimestampFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                // Subtracting Int.MIN_VALUE clears the resume bit and restores the real label,
                // e.g. 0x80000001 becomes 1.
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
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            holder = LongHolder()
            val task = ProbeTask(source, timeoutMs, holder, null, 3)
            // Source and holder are spilled before runExclusive, so a resume at label 1 can read
            // the timestamp.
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
        // holder.value is the one the ProbeTask filled in while it held the exclusive run.
        val value = target.read(holder.value)
        return ValueBox(value)
    }

    fun createSession(
        transport: Transport,
        handler: Handler,
        headers: Boolean,
        keepAlive: Boolean,
        cors: Options,
    ): UiModifier {
        return SessionModifier(transport, handler, headers, keepAlive, cors)
    }
}
