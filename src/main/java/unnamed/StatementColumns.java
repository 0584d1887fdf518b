/*
 * Looks up a column's index by name. Room throws IllegalArgumentException when the statement has
 * no such column.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

/** Room's column lookup. */
public final class StatementColumns {
    public static int indexOf(SqlStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
