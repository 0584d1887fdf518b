/*
 * Holds the source and the element array shared by ArrayFieldAccessor. Both are fixed at
 * construction, and the array reference is kept as given.
 */
package unnamed;

/** Supertype of ArrayFieldAccessor: keeps its source and elements. */
public class ArrayFieldAccessorBase {
    public final AccessorSource source;
    public final AccessorElement[] elements;

    public ArrayFieldAccessorBase(AccessorSource source, AccessorElement[] elements) {
        this.source = source;
        this.elements = elements;
    }
}
