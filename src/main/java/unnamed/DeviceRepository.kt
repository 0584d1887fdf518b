package unnamed

import androidx.room.RoomDatabase

/** The device DAO as HestiaDatabase hands it out (the files' other name for DeviceDao). */
class DeviceRepository(database: RoomDatabase) : DeviceDao(database)
