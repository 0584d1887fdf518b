/*
 * Maps rows of the paused_plannings table to DeleteDialog values and back through a RoomDatabase.
 * Reads arrive as a Flow built by Room's createFlow, which runs the query again whenever
 * paused_plannings is written. insert and delete are suspend calls that each run one SQL
 * statement. A row's id links the two directions: insert may leave the id for the table to choose,
 * and delete matches on it alone.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Room DAO of the paused_plannings table; PlanningStore is the instance the database hands out. */
open class PausedPlanningDao(@JvmField val database: RoomDatabase) {
    /**
     * The false argument asks createFlow not to wrap the query in a transaction. The table array
     * is what ties the flow's re-emission to changes in paused_plannings.
     */
    fun observeForDevice(deviceId: Long): Flow<List<DeleteDialog>> = createFlow(database, false, arrayOf("paused_plannings")) {
        // Rows come oldest pause first. Each column index is looked up by name on every access, so
        // a renamed or missing column throws rather than reading the wrong column.
        it.rows("SELECT * FROM paused_plannings WHERE deviceId = ? ORDER BY pausedAt ASC", deviceId) { s ->
            fun long(name: String) = s.getLong(getColumnIndexOrThrow(s, name))
            fun isNull(name: String) = s.isNull(getColumnIndexOrThrow(s, name))
            // Nullable columns are tested with isNull first, because getLong on a NULL column
            // yields 0. For example, a NULL cutoffThresholdW becomes null rather than 0.
            fun intOrNull(name: String) = if (isNull(name)) null else long(name).toInt()
            fun textOrNull(name: String) = if (isNull(name)) null else s.getText(getColumnIndexOrThrow(s, name))
            // The arguments are positional and must follow DeleteDialog's constructor order. days
            // is read as non-null text, while date, week and the two optional integers may be
            // null.
            DeleteDialog(
                long("id"), long("deviceId"), long("startHour").toInt(), long("startMinute").toInt(), long("endHour").toInt(),
                long("endMinute").toInt(), s.getText(getColumnIndexOrThrow(s, "days")), textOrNull("date"), intOrNull("cutoffThresholdW"),
                intOrNull("marginMinutes"), textOrNull("week"), long("pausedAt"),
            )
        }
    }

    /**
     * nullif binds an id of 0 as NULL, so 0 means no id yet rather than a stored value. Any other
     * id is written as given. OR ABORT makes a constraint clash, such as a duplicate id, fail the
     * statement.
     */
    suspend fun insert(planning: DeleteDialog): Long = database.insert(
        "INSERT OR ABORT INTO paused_plannings (id,deviceId,startHour,startMinute,endHour,endMinute,days,date,cutoffThresholdW,marginMinutes,week,pausedAt) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)",
        planning.id, planning.deviceId, planning.startHour, planning.startMinute, planning.endHour, planning.endMinute,
        planning.days, planning.date, planning.cutoffThresholdW, planning.marginMinutes, planning.week, planning.pausedAt,
    )

    /**
     * Rows are matched by id only, so the other fields of planning need not equal the stored row.
     * An id with no row deletes nothing.
     */
    suspend fun delete(planning: DeleteDialog): Unit = database.write("DELETE FROM paused_plannings WHERE id = ?", planning.id)
}
