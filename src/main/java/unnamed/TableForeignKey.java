/*
 * Wraps one Room TableInfo.ForeignKey for TableSchema to unwrap; columnNames and
 * referenceColumnNames pair up by index, each local column with its referenced one.
 */
package unnamed;

import androidx.room.util.TableInfo;
import java.util.List;

/** TableInfo.ForeignKey (a final class) under the name the open delegate uses. */
public final class TableForeignKey {
    public final TableInfo.ForeignKey key;

    public TableForeignKey(String referenceTable, String onDelete, String onUpdate, List columnNames, List referenceColumnNames) {
        this.key = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
