/*
 * Records diagnostic lines through the DiagnosticLogDao without blocking the caller, because each
 * insert is handed to its own coroutine on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Writes the diagnostic log: each line is stored on a background scope, so log returns at once. */
class AppLogger(@JvmField val dao: DiagnosticLogDao) {
    /**
     * SupervisorJob keeps one failed insert from cancelling the scope, so later log calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** level "INFO" or "WARN"; tag such as "rpc" or "ui". */
    fun log(level: String, tag: String, message: String) {
        // The time is read before launching, so the entry carries the moment of the call rather
        // than the moment the insert runs.
        val timestamp = System.currentTimeMillis()
        scope.launch { dao.insert(DiagnosticLog(0, timestamp, level, tag, message)) }
    }
}
