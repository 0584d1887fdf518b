/*
 * Holds one mutable size count that other code reads and writes directly.
 */
package unnamed;

/** A vector's backing store (size). */
public final class NodeWrapper {
    public int size;
}
