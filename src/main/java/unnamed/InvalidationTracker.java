/*
 * Passes the database, the shadow-table and view-table maps, and the observed table names straight
 * to Room's tracker, which watches those tables for changes.
 */
package unnamed;

import androidx.room.RoomDatabase;
import java.util.Map;

/** androidx.room.InvalidationTracker under the name the _Impl imports. */
public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }
}
