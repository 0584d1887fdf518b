package unnamed;

import androidx.sqlite.SQLiteConnection;

/** SQLiteConnection under the files' name. */
public interface Database extends SQLiteConnection {
}
