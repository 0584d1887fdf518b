/*
 * Abstract holder of one mutable long position that subclasses and callers read and write
 * directly.
 */
package unnamed;

/** Holds a pointer position. */
public abstract class PointerPositionHolder {
    public long position;
}
