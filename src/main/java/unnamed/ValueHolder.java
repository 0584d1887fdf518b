/*
 * Single-method sink for one long value, returning nothing.
 */
package unnamed;

/** Takes a packed Offset. */
public interface ValueHolder {
    void update(long offset);
}
