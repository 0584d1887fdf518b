/*
 * Wraps one Room TableInfo.Column, built from the same six arguments in the same order, so that
 * TableSchema can unwrap it into a real TableInfo.
 */
package unnamed;

import androidx.room.util.TableInfo;

/** TableInfo.Column (a final class) under the name the open delegate uses. */
public final class TableColumn {
    public final TableInfo.Column column;

    public TableColumn(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
