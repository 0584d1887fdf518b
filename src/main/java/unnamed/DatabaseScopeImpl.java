/*
 * Single-accessor interface returning the underlying connection typed as Database.
 */
package unnamed;

/** Room's RawConnectionAccessor: the pooled connection's raw SQLite connection. */
public interface DatabaseScopeImpl {
    Database getDatabase();
}
