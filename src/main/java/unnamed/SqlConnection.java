/*
 * Forwards an androidx.sqlite connection: statements are prepared on raw, and close closes raw, so
 * the wrapper cannot be used after close.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** androidx.sqlite.SQLiteConnection as the open delegate's callbacks receive it. */
public final class SqlConnection implements SQLiteConnection {
    public final SQLiteConnection raw;

    public SqlConnection(SQLiteConnection raw) {
        this.raw = raw;
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        return raw.prepare(sql);
    }

    @Override
    public void close() {
        raw.close();
    }
}
