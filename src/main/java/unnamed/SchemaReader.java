/*
 * Reads one table's schema with Room's TableInfo.read over the given connection and returns it
 * wrapped in TableSchema; the class has no instances.
 */
package unnamed;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

/** TableInfo.read. */
public final class SchemaReader {
    private SchemaReader() {
    }

    public static TableSchema readTable(SQLiteConnection connection, String tableName) {
        return new TableSchema(TableInfo.read(connection, tableName));
    }
}
