/*
 * Wraps one Room TableInfo.Index, built from its name, uniqueness, columns and their sort orders,
 * for TableSchema to unwrap.
 */
package unnamed;

import androidx.room.util.TableInfo;
import java.util.List;

/** TableInfo.Index (a final class) under the name the open delegate uses. */
public final class TableIndex {
    public final TableInfo.Index index;

    public TableIndex(String name, boolean unique, List columns, List orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
