package unnamed;

/** Supertype of ArrayFieldAccessor: keeps its source and elements. */
public class f52 {
    public final pa3 source;
    public final qa3[] elements;

    public f52(pa3 source, qa3[] elements) {
        this.source = source;
        this.elements = elements;
    }
}
