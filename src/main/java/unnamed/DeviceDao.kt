/*
 * Reads and writes the devices table through Room with hand-written SQL. Queries run through rows,
 * which binds arguments and maps each row with readDevice; writes run through the write and insert
 * extensions inside Room's suspending write transaction. The observe functions return Flows that
 * rerun their query when Room reports a change to devices. COLUMNS and values must list the same
 * thirty columns in the same order, and readDevice must read each of them.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Room DAO of the devices table, in the form Room generates it; DeviceRepository is the instance the database hands out. */
open class DeviceDao(@JvmField val database: RoomDatabase) {
    /**
     * Ties on position fall back to id, so equal positions always list in a fixed order.
     */
    fun observeAll(): Flow<List<Detector>> =
        createFlow(database, false, arrayOf("devices")) { it.rows("SELECT * FROM devices ORDER BY position ASC, id ASC", row = ::readDevice) }

    suspend fun getAll(): List<Detector> =
        performSuspending(database, true, false) { it.rows("SELECT * FROM devices ORDER BY position ASC, id ASC", row = ::readDevice) }

    suspend fun findById(id: Long): Detector? =
        performSuspending(database, true, false) { it.rows("SELECT * FROM devices WHERE id = ?", id, row = ::readDevice).firstOrNull() }

    fun observeById(id: Long): Flow<Detector?> =
        createFlow(database, false, arrayOf("devices")) { it.rows("SELECT * FROM devices WHERE id = ?", id, row = ::readDevice).firstOrNull() }

    /** OnConflict IGNORE: -1 when a device with the same (ipAddress, switchId) exists. */
    suspend fun insert(device: Detector): Long =
        database.insert("INSERT OR IGNORE INTO devices (${COLUMNS.joinToString(",")}) VALUES (nullif(?, 0)${",?".repeat(COLUMNS.size - 1)})", *values(device))

    /**
     * Binds 31 values: the 30 columns, id among them, then device.id for the WHERE clause, so the
     * row keeps its id.
     */
    suspend fun update(device: Detector): Unit =
        database.write("UPDATE devices SET ${COLUMNS.joinToString(",") { "$it = ?" }} WHERE id = ?", *values(device), device.id)

    suspend fun delete(device: Detector): Unit = database.write("DELETE FROM devices WHERE id = ?", device.id)

    suspend fun updatePosition(id: Long, position: Int): Unit = database.write("UPDATE devices SET position = ? WHERE id = ?", position, id)

    /**
     * Order must match COLUMNS. id comes first so that insert's nullif(?, 0) binds an id of 0 as
     * NULL, and the ",?" repeated 29 times completes 30 placeholders.
     */
    private fun values(d: Detector): Array<Any?> = arrayOf(
        d.id, d.name, d.ipAddress, d.switchId, d.type, d.driver, d.model, d.supportsSwitch, d.hasScripting, d.hasPowerMetering,
        d.position, d.createdAt, d.lastKnownOutput, d.presetDurationSeconds, d.presetThresholdW, d.presetName,
        d.preset2DurationSeconds, d.preset2ThresholdW, d.preset2Name, d.ip2Address, d.ipName, d.ip2Name, d.lastWorkingIpSlot,
        d.presetUnlimited, d.preset2Unlimited, d.deviceName, d.cloudId, d.firmwareUpdateAvailable, d.certPin, d.notifyMask,
    )

    private companion object {
        val COLUMNS = listOf(
            "id", "name", "ipAddress", "switchId", "type", "driver", "model", "supportsSwitch", "hasScripting", "hasPowerMetering",
            "position", "createdAt", "lastKnownOutput", "presetDurationSeconds", "presetThresholdW", "presetName",
            "preset2DurationSeconds", "preset2ThresholdW", "preset2Name", "ip2Address", "ipName", "ip2Name", "lastWorkingIpSlot",
            "presetUnlimited", "preset2Unlimited", "deviceName", "cloudId", "firmwareUpdateAvailable", "certPin", "notifyMask",
        )
    }
}

/** Maps the current row by column name, as the generated query bodies do. */
internal fun readDevice(s: SQLiteStatement): Detector {
    // Looks each column up by name, so the column order of SELECT * does not matter;
    // getColumnIndexOrThrow throws for a missing name.
    fun long(name: String) = s.getLong(getColumnIndexOrThrow(s, name))
    fun text(name: String) = s.getText(getColumnIndexOrThrow(s, name))
    fun flag(name: String) = long(name) != 0L
    fun isNull(name: String) = s.isNull(getColumnIndexOrThrow(s, name))
    // Nullable integer columns read as null instead of 0.
    fun int(name: String) = if (isNull(name)) null else long(name).toInt()
    fun textOrNull(name: String) = if (isNull(name)) null else text(name)
    // lastKnownOutput is tri-state: NULL, 0 or 1 give null, false or true. Unknown type or driver
    // text makes valueOf throw.
    return Detector(
        long("id"), text("name"), text("ipAddress"), long("switchId").toInt(), DeviceType.valueOf(text("type")),
        DriverType.valueOf(text("driver")), textOrNull("model"), flag("supportsSwitch"), flag("hasScripting"),
        flag("hasPowerMetering"), long("position").toInt(), long("createdAt"), if (isNull("lastKnownOutput")) null else flag("lastKnownOutput"),
        int("presetDurationSeconds"), int("presetThresholdW"), textOrNull("presetName"), int("preset2DurationSeconds"),
        int("preset2ThresholdW"), textOrNull("preset2Name"), textOrNull("ip2Address"), textOrNull("ipName"), textOrNull("ip2Name"),
        int("lastWorkingIpSlot"), flag("presetUnlimited"), flag("preset2Unlimited"), text("deviceName"), textOrNull("cloudId"),
        flag("firmwareUpdateAvailable"), textOrNull("certPin"), long("notifyMask").toInt(),
    )
}

/** Binds the values to parameters 1..n: booleans as 0/1, enums by name. */
internal fun SQLiteStatement.bindAll(vararg values: Any?) = values.forEachIndexed { i, v ->
    when (v) {
        // Parameters are 1-based. Enums bind their name, which readDevice's valueOf reverses;
        // anything that is not null, String, Boolean or Enum is cast to Number and binds as an
        // integer, so other types throw ClassCastException.
        null -> bindNull(i + 1)
        is String -> bindText(i + 1, v)
        is Boolean -> bindLong(i + 1, if (v) 1 else 0)
        is Enum<*> -> bindText(i + 1, v.name)
        else -> bindLong(i + 1, (v as Number).toLong())
    }
}

/**
 * use closes the statement even when mapping throws, and step returns true once per result row.
 */
internal fun <T> SQLiteConnection.rows(sql: String, vararg args: Any?, row: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { s -> s.bindAll(*args); buildList { while (s.step()) add(row(s)) } }

/**
 * The flags request a writable connection inside a transaction, and the statement steps once.
 */
internal suspend fun RoomDatabase.write(sql: String, vararg args: Any?): Unit =
    performSuspending(this, false, true) { c -> c.prepare(sql).use { it.bindAll(*args); it.step() }; Unit }

/** The row id, or -1 when the statement changed nothing (a conflict ignored). */
internal suspend fun RoomDatabase.insert(sql: String, vararg args: Any?): Long = performSuspending(this, false, true) { c ->
    c.prepare(sql).use { it.bindAll(*args); it.step() }
    // Runs on the same connection right after the statement. Example: an INSERT OR IGNORE that
    // hits a conflict changes 0 rows, so -1 comes back.
    if (getTotalChangedRows(c) == 0) -1L else getLastInsertedRowId(c)
}
