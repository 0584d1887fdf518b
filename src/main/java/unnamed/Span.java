/*
 * Marks a value over a text range. start is inclusive and end is exclusive, so start 2 and end 5
 * cover three characters.
 */
package unnamed;

/** An AnnotatedString range: item over [start, end). */
public final class Span {
    public final Object item;
    public final int start;
    public final int end;

    public Span(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
