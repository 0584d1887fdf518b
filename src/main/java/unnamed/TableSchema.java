/*
 * Wraps a Room TableInfo so that it can be built from the wrapper types, then compared, hashed and
 * printed exactly as the wrapped TableInfo is.
 */
package unnamed;

import androidx.room.util.TableInfo;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** androidx.room.util.TableInfo (a final class): equals and toString are the real ones. */
public final class TableSchema {
    public final TableInfo info;

    public TableSchema(TableInfo info) {
        this.info = info;
    }

    /**
     * Unwraps each column, key and index into linked collections, which keep the caller's
     * iteration order. A null map or set throws NullPointerException.
     */
    public TableSchema(String name, Map<String, TableColumn> columns, Set<TableForeignKey> foreignKeys, Set<TableIndex> indices) {
        Map<String, TableInfo.Column> realColumns = new LinkedHashMap<>();
        columns.forEach((key, column) -> realColumns.put(key, column.column));
        Set<TableInfo.ForeignKey> realKeys = new LinkedHashSet<>();
        foreignKeys.forEach(key -> realKeys.add(key.key));
        Set<TableInfo.Index> realIndices = new LinkedHashSet<>();
        indices.forEach(index -> realIndices.add(index.index));
        this.info = new TableInfo(name, realColumns, realKeys, realIndices);
    }

    @Override
    public boolean equals(Object other) {
        // A bare TableInfo never equals a TableSchema, even with the same content; only two
        // wrappers are compared.
        return other instanceof TableSchema && info.equals(((TableSchema) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
