package unnamed;

import android.content.Context;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/** RoomDatabase.Builder: a = addMigrations, b = build. */
public final class hg2 extends RoomDatabase.Builder {
    public hg2(Context context, Class klass, String name) {
        super(context, klass, name);
    }

    public hg2 a(Migration... migrations) {
        addMigrations(migrations);
        return this;
    }

    public Object b() {
        return build();
    }
}
