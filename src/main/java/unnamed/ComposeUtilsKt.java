/*
 * Runs one SQL statement on an open SQLite connection through the androidx SQLite execSQL helper,
 * and returns no result.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** Static forwarders that the other files call by these names. */
public class ComposeUtilsKt {
    /** SQLite.execSQL. */
    public static void runInSession(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
