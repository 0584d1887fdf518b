package unnamed;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/** Static forwarders that the decompiled code calls by these names. */
public final class ExecutionUtils {
    private ExecutionUtils() {
    }

    /** DBUtil.dropFtsSyncTriggers. */
    public static void cleanUpAfterMigration(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
