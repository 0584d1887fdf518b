package unnamed;

/** HestiaDatabase.Companion: empty (the migrations are the fields of jn). */
public final class DatabaseCompanion {
}
