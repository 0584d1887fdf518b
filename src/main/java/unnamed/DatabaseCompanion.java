package unnamed;

/** HestiaDatabase.Companion: empty (the migrations are the fields of DatabaseMigrations). */
public final class DatabaseCompanion {
}
