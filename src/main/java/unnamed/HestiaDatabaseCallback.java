/*
 * Schema callback for the devices, diagnostic_logs and paused_plannings tables. createAllTables
 * issues the DDL and stamps room_master_table, dropAllTables removes the three entity tables,
 * onOpen turns on foreign-key enforcement before notifying the database, and onValidateSchema
 * rebuilds the expected layout of each table and compares it with what SchemaReader finds on the
 * connection. The DDL strings and the validation maps describe the same schema, so a column,
 * default, index or key changed in one must be changed identically in the other.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import bravarel.hestia.data.local.HestiaDatabase_Impl;

public final class HestiaDatabaseCallback extends DatabaseOpenDelegate {
    public final HestiaDatabase_Impl database;

    public HestiaDatabaseCallback(HestiaDatabase_Impl hestiaDatabase_Impl) {
        // The first string here is the same identity hash that createAllTables writes into
        // room_master_table, so both places must change together.
        super(20, "6a13de32a9bf02302644150494b9b477", "7ddb79328b5aae9a00f0dbc5f8487a22");
        this.database = hestiaDatabase_Impl;
    }

    @Override
    public final void createAllTables(SqlConnection connection) {
        // Each DEFAULT clause here is mirrored as a default string in onValidateSchema. For
        // example, notifyMask DEFAULT 31 pairs with "31", and deviceName DEFAULT '' pairs with
        // "''", quotes included.
        ComposeUtilsKt.runInSession(connection, "CREATE TABLE IF NOT EXISTS `devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `ipAddress` TEXT NOT NULL, `switchId` INTEGER NOT NULL, `type` TEXT NOT NULL, `driver` TEXT NOT NULL, `model` TEXT, `supportsSwitch` INTEGER NOT NULL DEFAULT 1, `hasScripting` INTEGER NOT NULL DEFAULT 1, `hasPowerMetering` INTEGER NOT NULL DEFAULT 0, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastKnownOutput` INTEGER, `presetDurationSeconds` INTEGER, `presetThresholdW` INTEGER, `presetName` TEXT, `preset2DurationSeconds` INTEGER, `preset2ThresholdW` INTEGER, `preset2Name` TEXT, `ip2Address` TEXT, `ipName` TEXT, `ip2Name` TEXT, `lastWorkingIpSlot` INTEGER, `presetUnlimited` INTEGER NOT NULL DEFAULT 0, `preset2Unlimited` INTEGER NOT NULL DEFAULT 0, `deviceName` TEXT NOT NULL DEFAULT '', `cloudId` TEXT, `firmwareUpdateAvailable` INTEGER NOT NULL DEFAULT 0, `certPin` TEXT, `notifyMask` INTEGER NOT NULL DEFAULT 31)");
        // Unique across the pair, so a second device row with the same ipAddress and switchId
        // fails to insert. The same address with a different switchId is still allowed.
        ComposeUtilsKt.runInSession(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_ipAddress_switchId` ON `devices` (`ipAddress`, `switchId`)");
        ComposeUtilsKt.runInSession(connection, "CREATE TABLE IF NOT EXISTS `diagnostic_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `level` TEXT NOT NULL, `tag` TEXT NOT NULL, `message` TEXT NOT NULL)");
        ComposeUtilsKt.runInSession(connection, "CREATE INDEX IF NOT EXISTS `index_diagnostic_logs_timestamp` ON `diagnostic_logs` (`timestamp`)");
        // ON DELETE CASCADE removes a device's paused plannings when the device row is deleted.
        // This only takes effect once onOpen has enabled foreign keys on the connection.
        ComposeUtilsKt.runInSession(connection, "CREATE TABLE IF NOT EXISTS `paused_plannings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` INTEGER NOT NULL, `startHour` INTEGER NOT NULL, `startMinute` INTEGER NOT NULL, `endHour` INTEGER NOT NULL, `endMinute` INTEGER NOT NULL, `days` TEXT NOT NULL, `date` TEXT, `cutoffThresholdW` INTEGER, `marginMinutes` INTEGER, `week` TEXT, `pausedAt` INTEGER NOT NULL, FOREIGN KEY(`deviceId`) REFERENCES `devices`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        ComposeUtilsKt.runInSession(connection, "CREATE INDEX IF NOT EXISTS `index_paused_plannings_deviceId` ON `paused_plannings` (`deviceId`)");
        // The row is keyed by the fixed id 42, and INSERT OR REPLACE overwrites it, so running
        // this again leaves exactly one row.
        ComposeUtilsKt.runInSession(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ComposeUtilsKt.runInSession(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a13de32a9bf02302644150494b9b477')");
    }

    @Override
    public final void dropAllTables(SqlConnection connection) {
        // The indices go with their tables in SQLite. room_master_table is not dropped here.
        ComposeUtilsKt.runInSession(connection, "DROP TABLE IF EXISTS `devices`");
        ComposeUtilsKt.runInSession(connection, "DROP TABLE IF EXISTS `diagnostic_logs`");
        ComposeUtilsKt.runInSession(connection, "DROP TABLE IF EXISTS `paused_plannings`");
    }

    @Override
    public final void onCreate(SqlConnection connection) {
    }

    @Override
    public final void onOpen(SqlConnection connection) {
        ComposeUtilsKt.runInSession(connection, "PRAGMA foreign_keys = ON");
        this.database.onConnectionOpened(connection);
    }

    @Override
    public final void onPreMigrate(SqlConnection connection) {
    }

    @Override
    public final void onPostMigrate(SqlConnection connection) {
        // Runs after migration steps have finished on the same connection.
        ExecutionUtils.cleanUpAfterMigration(connection);
    }

    @Override
    public final SchemaCheckResult onValidateSchema(SqlConnection connection) {
        // The boolean marks NOT NULL exactly as in the DDL. For example, model is false because
        // its column has no NOT NULL. The fourth argument is 1 only on id, the PRIMARY KEY column.
        // Insertion order follows the DDL column order.
        Map map = new LinkedHashMap();
        map.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        map.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
        map.put("ipAddress", new TableColumn("ipAddress", "TEXT", true, 0, null, 1));
        map.put("switchId", new TableColumn("switchId", "INTEGER", true, 0, null, 1));
        map.put("type", new TableColumn("type", "TEXT", true, 0, null, 1));
        map.put("driver", new TableColumn("driver", "TEXT", true, 0, null, 1));
        map.put("model", new TableColumn("model", "TEXT", false, 0, null, 1));
        // Defaults are compared as the literal DDL text, so "1" here must match DEFAULT 1 in
        // createAllTables.
        map.put("supportsSwitch", new TableColumn("supportsSwitch", "INTEGER", true, 0, "1", 1));
        map.put("hasScripting", new TableColumn("hasScripting", "INTEGER", true, 0, "1", 1));
        map.put("hasPowerMetering", new TableColumn("hasPowerMetering", "INTEGER", true, 0, "0", 1));
        map.put("position", new TableColumn("position", "INTEGER", true, 0, null, 1));
        map.put("createdAt", new TableColumn("createdAt", "INTEGER", true, 0, null, 1));
        map.put("lastKnownOutput", new TableColumn("lastKnownOutput", "INTEGER", false, 0, null, 1));
        map.put("presetDurationSeconds", new TableColumn("presetDurationSeconds", "INTEGER", false, 0, null, 1));
        map.put("presetThresholdW", new TableColumn("presetThresholdW", "INTEGER", false, 0, null, 1));
        map.put("presetName", new TableColumn("presetName", "TEXT", false, 0, null, 1));
        map.put("preset2DurationSeconds", new TableColumn("preset2DurationSeconds", "INTEGER", false, 0, null, 1));
        map.put("preset2ThresholdW", new TableColumn("preset2ThresholdW", "INTEGER", false, 0, null, 1));
        map.put("preset2Name", new TableColumn("preset2Name", "TEXT", false, 0, null, 1));
        map.put("ip2Address", new TableColumn("ip2Address", "TEXT", false, 0, null, 1));
        map.put("ipName", new TableColumn("ipName", "TEXT", false, 0, null, 1));
        map.put("ip2Name", new TableColumn("ip2Name", "TEXT", false, 0, null, 1));
        map.put("lastWorkingIpSlot", new TableColumn("lastWorkingIpSlot", "INTEGER", false, 0, null, 1));
        map.put("presetUnlimited", new TableColumn("presetUnlimited", "INTEGER", true, 0, "0", 1));
        map.put("preset2Unlimited", new TableColumn("preset2Unlimited", "INTEGER", true, 0, "0", 1));
        map.put("deviceName", new TableColumn("deviceName", "TEXT", true, 0, "''", 1));
        map.put("cloudId", new TableColumn("cloudId", "TEXT", false, 0, null, 1));
        map.put("firmwareUpdateAvailable", new TableColumn("firmwareUpdateAvailable", "INTEGER", true, 0, "0", 1));
        map.put("certPin", new TableColumn("certPin", "TEXT", false, 0, null, 1));
        map.put("notifyMask", new TableColumn("notifyMask", "INTEGER", true, 0, "31", 1));
        // devices has no foreign keys. The empty set is still needed so that it compares equal to
        // what SchemaReader reports.
        LinkedHashSet foreignKeys = new LinkedHashSet();
        Set indices = new LinkedHashSet();
        // Expected as unique, with both columns in ASC order, matching the CREATE UNIQUE INDEX
        // statement.
        indices.add(new TableIndex("index_devices_ipAddress_switchId", true, ListUtils.fromArray(new String[]{"ipAddress", "switchId"}), ListUtils.fromArray(new String[]{"ASC", "ASC"})));
        TableSchema expected = new TableSchema("devices", map, foreignKeys, indices);
        TableSchema found = SchemaReader.readTable(connection, "devices");
        // Returns at the first table that differs, so later tables are not checked. The message
        // names the table and its entity class and prints both the expected and the found schema.
        if (!expected.equals(found)) {
            return new SchemaCheckResult("devices(bravarel.hestia.data.local.entity.Device).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        Map map2 = new LinkedHashMap();
        map2.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        map2.put("timestamp", new TableColumn("timestamp", "INTEGER", true, 0, null, 1));
        map2.put("level", new TableColumn("level", "TEXT", true, 0, null, 1));
        map2.put("tag", new TableColumn("tag", "TEXT", true, 0, null, 1));
        map2.put("message", new TableColumn("message", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys2 = new LinkedHashSet();
        Set indices2 = new LinkedHashSet();
        // Non-unique, matching the plain CREATE INDEX on timestamp.
        indices2.add(new TableIndex("index_diagnostic_logs_timestamp", false, ListUtils.singletonList("timestamp"), ListUtils.singletonList("ASC")));
        TableSchema expected2 = new TableSchema("diagnostic_logs", map2, foreignKeys2, indices2);
        TableSchema found2 = SchemaReader.readTable(connection, "diagnostic_logs");
        if (!expected2.equals(found2)) {
            return new SchemaCheckResult("diagnostic_logs(bravarel.hestia.data.local.entity.DiagnosticLog).\n Expected:\n" + expected2 + "\n Found:\n" + found2, false);
        }
        Map map3 = new LinkedHashMap();
        map3.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        map3.put("deviceId", new TableColumn("deviceId", "INTEGER", true, 0, null, 1));
        map3.put("startHour", new TableColumn("startHour", "INTEGER", true, 0, null, 1));
        map3.put("startMinute", new TableColumn("startMinute", "INTEGER", true, 0, null, 1));
        map3.put("endHour", new TableColumn("endHour", "INTEGER", true, 0, null, 1));
        map3.put("endMinute", new TableColumn("endMinute", "INTEGER", true, 0, null, 1));
        map3.put("days", new TableColumn("days", "TEXT", true, 0, null, 1));
        map3.put("date", new TableColumn("date", "TEXT", false, 0, null, 1));
        map3.put("cutoffThresholdW", new TableColumn("cutoffThresholdW", "INTEGER", false, 0, null, 1));
        map3.put("marginMinutes", new TableColumn("marginMinutes", "INTEGER", false, 0, null, 1));
        map3.put("week", new TableColumn("week", "TEXT", false, 0, null, 1));
        map3.put("pausedAt", new TableColumn("pausedAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys3 = new LinkedHashSet();
        // The two action strings must match the DDL's ON DELETE CASCADE and ON UPDATE NO ACTION.
        // Here deviceId maps to devices.id.
        foreignKeys3.add(new TableForeignKey("devices", "CASCADE", "NO ACTION", ListUtils.singletonList("deviceId"), ListUtils.singletonList("id")));
        Set indices3 = new LinkedHashSet();
        indices3.add(new TableIndex("index_paused_plannings_deviceId", false, ListUtils.singletonList("deviceId"), ListUtils.singletonList("ASC")));
        TableSchema expected3 = new TableSchema("paused_plannings", map3, foreignKeys3, indices3);
        TableSchema found3 = SchemaReader.readTable(connection, "paused_plannings");
        if (!expected3.equals(found3)) {
            return new SchemaCheckResult("paused_plannings(bravarel.hestia.data.local.entity.PausedPlanning).\n Expected:\n" + expected3 + "\n Found:\n" + found3, false);
        }
        // Reached only when all three tables matched. The message is null in that case.
        return new SchemaCheckResult(null, true);
    }
}
