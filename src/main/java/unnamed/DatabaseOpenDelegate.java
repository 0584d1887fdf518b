/*
 * Adapts Room's open-delegate callbacks to a subclass that works on SqlConnection. Each final
 * override wraps the raw connection in a fresh SqlConnection and forwards to the abstract overload
 * of the same name, so subclasses implement only the wrapper forms. The constructor hands the
 * schema version and both identity hashes straight to Room.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

/** RoomOpenDelegate whose callbacks take the connection as SqlConnection. */
public abstract class DatabaseOpenDelegate extends RoomOpenDelegate {
    public DatabaseOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void createAllTables(SqlConnection connection);

    public abstract void dropAllTables(SqlConnection connection);

    public abstract void onCreate(SqlConnection connection);

    public abstract void onOpen(SqlConnection connection);

    public abstract void onPreMigrate(SqlConnection connection);

    public abstract void onPostMigrate(SqlConnection connection);

    public abstract SchemaCheckResult onValidateSchema(SqlConnection connection);

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // A new wrapper is made on every callback, so a subclass cannot rely on receiving the same
        // SqlConnection object twice.
        createAllTables(new SqlConnection(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        dropAllTables(new SqlConnection(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        onCreate(new SqlConnection(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        onOpen(new SqlConnection(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        onPreMigrate(new SqlConnection(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        onPostMigrate(new SqlConnection(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The subclass answers with a SchemaCheckResult, and only its result field goes back to
        // Room.
        return onValidateSchema(new SqlConnection(connection)).result;
    }
}
