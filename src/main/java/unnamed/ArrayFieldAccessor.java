package unnamed;

/**
 * Adds nothing: source and elements go straight to f52.
 */
public final class ArrayFieldAccessor extends f52 {
    public ArrayFieldAccessor(pa3 source, qa3[] elements) {
        super(source, elements);
    }
}
