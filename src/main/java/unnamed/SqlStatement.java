/*
 * Declares a prepared-statement API over androidx SQLiteStatement for binding parameters by index,
 * stepping rows and reading columns.
 */
package unnamed;

public interface SqlStatement extends androidx.sqlite.SQLiteStatement {
    void bindLong(int index, long value);

    void bindNull(int index);

    /**
     * The value comes before the index here, unlike bindLong and bindNull.
     */
    void bindText(String value, int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    void reset();

    boolean step();
}
