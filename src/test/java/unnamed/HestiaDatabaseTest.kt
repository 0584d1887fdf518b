/*
 * Opens HestiaDatabase with every migration from version 2 to 20 and checks the schema and the
 * DAOs. An old version 2 file with one device row is migrated and must read back equal to a
 * current row. A row with optional columns set must round-trip, and the unique index must refuse a
 * second device on the same switch. Deleting a device must remove its paused plannings, and a line
 * written through AppLogger must come back from the log DAO.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import bravarel.hestia.data.local.HestiaDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HestiaDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val plug = Detector(name = "Salon", ipAddress = "127.0.0.2", switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1)

    /** Built as DependencyProvider case 1 builds it. */
    private fun open(): HestiaDatabase {
        val builder = MixedLibAdapters.databaseBuilder(context, HestiaDatabase::class.java, "hestia.db")
        // Every step from 2 to 20 is listed, so a version 2 file has a path to the current schema.
        builder.a(DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20)
        return builder.b() as HestiaDatabase
    }

    @Test
    fun olderDatabaseIsMigratedAndPassesTheCallbacksSchemaCheck() = runBlocking {
        // Creates the databases directory first, so that openOrCreateDatabase can create the file
        // in it.
        val file = context.getDatabasePath("hestia.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The version 2 table has only the base columns. Everything added later must come from
            // the migrations.
            it.execSQL("CREATE TABLE devices (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, ipAddress TEXT NOT NULL, switchId INTEGER NOT NULL, type TEXT NOT NULL, driver TEXT NOT NULL, position INTEGER NOT NULL, createdAt INTEGER NOT NULL)")
            it.execSQL("INSERT INTO devices (name, ipAddress, switchId, type, driver, position, createdAt) VALUES ('Salon', '127.0.0.2', 0, 'PLUG', 'RPC', 0, 1)")
            // Setting the version to 2 makes opening the database run the migrations from 2 to 3
            // onward.
            it.version = 2
        }
        // The migrated row must equal the base row with id 1, so every column added since version
        // 2 reads back with the Detector default.
        assertEquals(plug.copy(id = 1), open().deviceDao.findById(1))
    }

    @Test
    fun deviceRowRoundTrips() = runBlocking {
        val dao = open().deviceDao
        // Sets optional fields that the base row leaves at their defaults, including certPin and
        // notifyMask.
        val device = plug.copy(model = "S3PL", lastKnownOutput = true, presetDurationSeconds = 600, presetName = "Lessive", certPin = "sha256/AA", notifyMask = 5)
        val id = dao.insert(device)
        assertEquals(device.copy(id = id), dao.findById(id))
    }

    @Test
    fun uniqueIndexRefusesASecondDeviceOnTheSameSwitch() = runBlocking {
        val dao = open().deviceDao
        dao.insert(plug)
        // Same address and switchId under another name: insert returns -1 instead of throwing, and
        // the first row stays the only one.
        assertEquals(-1L, dao.insert(plug.copy(name = "Autre")))
        assertEquals(listOf("Salon"), dao.getAll().map { it.name })
    }

    @Test
    fun deletingADeviceDeletesItsPausedPlannings() = runBlocking {
        val db = open()
        val id = db.deviceDao.insert(plug)
        val plannings = db.pausedPlanningDao
        // One paused planning is tied to the device through deviceId.
        plannings.insert(DeleteDialog(deviceId = id, startHour = 7, startMinute = 0, endHour = 8, endMinute = 30, days = "1,2", pausedAt = 5))
        assertEquals(1, plannings.observeForDevice(id).first().size)
        // Deleting the device must also remove the planning rows that point at it, so the flow
        // then gives an empty list.
        db.deviceDao.delete(plug.copy(id = id))
        assertEquals(emptyList<DeleteDialog>(), plannings.observeForDevice(id).first())
    }

    @Test
    fun lineLoggedThroughAppLoggerIsReadBack() = runBlocking {
        val dao = open().diagnosticLogDao
        AppLogger(dao).log("WARN", "rpc", "Certificat HTTPS @ 127.0.0.2 → illisible")
        // Waits up to 5 s for the log flow to become non-empty, and single() then requires exactly
        // one line.
        val line = withTimeout(5000) { dao.observeAll().first { it.isNotEmpty() } }.single()
        assertEquals(listOf("WARN", "rpc", "Certificat HTTPS @ 127.0.0.2 → illisible"), listOf(line.level, line.tag, line.message))
    }
}
