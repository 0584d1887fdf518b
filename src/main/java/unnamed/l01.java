package unnamed;

/** Throws NoWhenBranchMatchedException. */
public final class l01 {
    public static void s() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
