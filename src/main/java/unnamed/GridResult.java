/*
 * Holds two parallel arrays with one entry per column; the constructor keeps the given arrays
 * without copying them.
 */
package unnamed;

/** A grid's column sizes and offsets. */
public final class GridResult {
    public final int[] sizes;
    public final int[] positions;

    public GridResult(int[] sizes, int[] positions) {
        this.sizes = sizes;
        this.positions = positions;
    }
}
