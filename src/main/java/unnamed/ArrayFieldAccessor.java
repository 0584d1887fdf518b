package unnamed;

/**
 * Adds nothing: source and elements go straight to ArrayFieldAccessorBase.
 */
public final class ArrayFieldAccessor extends ArrayFieldAccessorBase {
    public ArrayFieldAccessor(AccessorSource source, AccessorElement[] elements) {
        super(source, elements);
    }
}
