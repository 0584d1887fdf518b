/*
 * A single-method interface: callers mark a change as consumed through consume, and implementers
 * back it.
 */
package unnamed;

/** A PointerInputChange (consume). */
public interface ScopeReceiver {
    void consume();
}
