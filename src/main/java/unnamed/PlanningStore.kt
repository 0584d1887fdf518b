package unnamed

import androidx.room.RoomDatabase

/** The paused-planning DAO as HestiaDatabase hands it out (the files' other name for PausedPlanningDao). */
class PlanningStore(database: RoomDatabase) : PausedPlanningDao(database)
