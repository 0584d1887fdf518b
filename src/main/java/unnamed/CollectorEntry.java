/*
 * Immutable pair of character counts, before and after the cursor, passed on as a SpanElement; the
 * constructor stores them as given, with no range check.
 */
package unnamed;

/** DeleteSurroundingTextCommand(lengthBeforeCursor, lengthAfterCursor). */
public final class CollectorEntry implements SpanElement {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public CollectorEntry(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }
}
