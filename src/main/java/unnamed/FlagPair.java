/*
 * Turns a bit mask into two flags, each true when its bit is clear.
 */
package unnamed;

public abstract class FlagPair {
    public final boolean firstEnabled;
    public final boolean secondEnabled;

    public FlagPair(int flags) {
        this.firstEnabled = (flags & 1) == 0;
        this.secondEnabled = (flags & 2) == 0;
    }
}
