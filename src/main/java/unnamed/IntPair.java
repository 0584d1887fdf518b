/*
 * Mutable pair of ints; the no-argument constructor starts both at zero.
 */
package unnamed;

public final class IntPair {

    public int first;

    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPair() {
        this(0, 0);
    }
}
