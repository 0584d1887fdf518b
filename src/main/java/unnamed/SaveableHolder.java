/*
 * A single-method check on a long value, called by SaveableChecks.accepts.
 */
package unnamed;

/** The value a saver checks (kind 2). */
public interface SaveableHolder {
    boolean accepts(long value);
}
