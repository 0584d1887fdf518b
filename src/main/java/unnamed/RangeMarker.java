/*
 * Immutable span element recording selection start and end offsets, with no check that start
 * precedes end.
 */
package unnamed;

/** SetSelectionCommand(start, end). */
public final class RangeMarker implements SpanElement {
    public final int start;
    public final int end;

    public RangeMarker(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
