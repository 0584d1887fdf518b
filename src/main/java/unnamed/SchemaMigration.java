/*
 * A Room migration step that first runs the full table creation, then reads the device columns
 * through TableInfo and adds each listed column the table lacks with ALTER TABLE.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.Set;

/**
 * One step of DatabaseMigrations, from version `from` to `from + 1`. The code keeps no older schema, only the
 * version 20 one, so every step brings the database to it: the tables and indexes of
 * HestiaDatabaseCallback that are missing, then the device columns added after the first version
 * (the nullable ones and those with a default; the others cannot be added to a table with rows).
 * Once one step has run, the later ones find nothing to do.
 */
public final class SchemaMigration extends Migration {
    /**
     * Each entry is the column name, a space, then its SQL type and constraints as ALTER TABLE
     * takes them. migrate uses the text before the first space as the name, so every entry needs
     * that space.
     */
    static final String[] ADDED_DEVICE_COLUMNS = {
        "model TEXT", "supportsSwitch INTEGER NOT NULL DEFAULT 1", "hasScripting INTEGER NOT NULL DEFAULT 1",
        "hasPowerMetering INTEGER NOT NULL DEFAULT 0", "lastKnownOutput INTEGER", "presetDurationSeconds INTEGER",
        "presetThresholdW INTEGER", "presetName TEXT", "preset2DurationSeconds INTEGER", "preset2ThresholdW INTEGER",
        "preset2Name TEXT", "ip2Address TEXT", "ipName TEXT", "ip2Name TEXT", "lastWorkingIpSlot INTEGER",
        "presetUnlimited INTEGER NOT NULL DEFAULT 0", "preset2Unlimited INTEGER NOT NULL DEFAULT 0",
        "deviceName TEXT NOT NULL DEFAULT ''", "cloudId TEXT", "firmwareUpdateAvailable INTEGER NOT NULL DEFAULT 0",
        "certPin TEXT", "notifyMask INTEGER NOT NULL DEFAULT 31"};

    public SchemaMigration(int from) {
        // SchemaMigration(5), for example, covers version 5 to 6.
        super(from, from + 1);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // Every statement there is CREATE ... IF NOT EXISTS, and room_master_table is rewritten by Room anyway.
        new HestiaDatabaseCallback(null).createAllTables(new SqlConnection(connection));
        // Read after the tables are created, so a devices table created just now is seen with all
        // its columns.
        Set<String> present = TableInfo.read(connection, "devices").columns.keySet();
        for (String column : ADDED_DEVICE_COLUMNS) {
            // For "deviceName TEXT NOT NULL DEFAULT ''" the name checked is deviceName.
            if (!present.contains(column.substring(0, column.indexOf(' ')))) {
                // Adds one column per statement, in array order, because ALTER TABLE in SQLite
                // adds one column at a time.
                SQLite.execSQL(connection, "ALTER TABLE devices ADD COLUMN " + column);
            }
        }
    }
}
