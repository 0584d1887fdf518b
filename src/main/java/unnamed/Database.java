/*
 * Narrows prepare's return type to SqlStatement, so callers need no cast.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/** SQLiteConnection whose statements come back as SqlStatement. */
public interface Database extends SQLiteConnection {
    @Override
    SqlStatement prepare(String sql);
}
