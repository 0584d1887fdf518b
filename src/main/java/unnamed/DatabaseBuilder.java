/*
 * Room database builder with short names: a adds migrations and returns this so calls chain, and b
 * builds and returns the database as an Object.
 */
package unnamed;

import android.content.Context;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/** RoomDatabase.Builder: a = addMigrations, b = build. */
public final class DatabaseBuilder extends RoomDatabase.Builder {
    public DatabaseBuilder(Context context, Class klass, String name) {
        super(context, klass, name);
    }

    public DatabaseBuilder a(Migration... migrations) {
        addMigrations(migrations);
        return this;
    }

    public Object b() {
        return build();
    }
}
