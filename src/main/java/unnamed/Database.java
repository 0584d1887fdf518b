package unnamed;

/** A SQLite connection that prepares SqlStatements. */
public interface Database {
    SqlStatement prepare(String sql);
}
