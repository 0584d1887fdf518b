package unnamed;

/** Throws NoWhenBranchMatchedException. */
public final class NoWhenBranchThrower {
    public static void s() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
