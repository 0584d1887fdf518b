/*
 * Maps Room's database hooks onto short abstract methods so a generated subclass can implement
 * them under those names. Each override simply delegates, except createAutoMigrations, which first
 * copies the spec map into a LinkedHashMap. clearAllTables always throws. onConnectionOpened
 * exposes Room's invalidation tracker setup so the open delegate can call it once a connection
 * opens.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * androidx.room.RoomDatabase under the short names its generated _Impl overrides: d =
 * createAutoMigrations, e = createInvalidationTracker, f = createOpenDelegate, l =
 * getRequiredAutoMigrationSpecClasses, n = getRequiredTypeConverterClasses.
 */
public abstract class RoomDatabaseBase extends RoomDatabase {
    public abstract List d(LinkedHashMap configuration);

    public abstract InvalidationTracker e();

    public abstract RoomOpenDelegate f();

    public abstract Set l();

    public abstract LinkedHashMap n();

    @Override
    public List createAutoMigrations(Map specs) {
        // The copy keeps the incoming map's iteration order and gives the subclass a map it can
        // change without touching Room's.
        return d(new LinkedHashMap(specs));
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return f();
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return l();
    }

    @Override
    protected Map getRequiredTypeConverterClasses() {
        return n();
    }

    /** Not called by the app (the _Impl has no body for it). */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }

    /** Room's internalInitInvalidationTracker, run by the open delegate's onOpen. */
    public final void onConnectionOpened(SqlConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
