/*
 * Holds one run's start and end offsets and whether it runs right to left, as given.
 */
package unnamed;

/** A bidi run (start, end, rtl). */
public final class TextRun {
    public final int start;
    public final int end;
    public final boolean rtl;

    public TextRun(int start, int end, boolean rtl) {
        this.start = start;
        this.end = end;
        this.rtl = rtl;
    }
}
