/*
 * One static helper that always throws NoWhenBranchMatchedException and never returns.
 */
package unnamed;

/** Throws NoWhenBranchMatchedException. */
public final class NoWhenBranchThrower {
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
