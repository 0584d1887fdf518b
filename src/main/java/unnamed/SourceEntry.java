/*
 * Records the index of a found source location, fixed at construction.
 */
package unnamed;

/** A found source location (index). */
public final class SourceEntry {
    public final int index;

    public SourceEntry(int index, Object group, Object item) {
        this.index = index;
    }
}
