/*
 * Stores and observes diagnostic log lines through the shared insert and rows helpers defined
 * beside DeviceDao.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow

/** Room DAO of the diagnostic_logs table. */
class DiagnosticLogDao(@JvmField val database: RoomDatabase) {
    /**
     * OR ABORT makes a constraint conflict throw instead of skipping, and an id of 0 is bound as
     * NULL.
     */
    suspend fun insert(log: DiagnosticLog): Long = database.insert(
        "INSERT OR ABORT INTO diagnostic_logs (id,timestamp,level,tag,message) VALUES (nullif(?, 0),?,?,?,?)",
        log.id, log.timestamp, log.level, log.tag, log.message,
    )

    /** Oldest first: the lines share diagnostics writes out. */
    fun observeAll(): Flow<List<DiagnosticLog>> = createFlow(database, false, arrayOf("diagnostic_logs")) {
        // Reruns whenever Room reports a change to diagnostic_logs; equal timestamps fall back to
        // id order.
        it.rows("SELECT * FROM diagnostic_logs ORDER BY timestamp ASC, id ASC") { s ->
            fun text(name: String) = s.getText(getColumnIndexOrThrow(s, name))
            DiagnosticLog(s.getLong(getColumnIndexOrThrow(s, "id")), s.getLong(getColumnIndexOrThrow(s, "timestamp")), text("level"), text("tag"), text("message"))
        }
    }
}
