/*
 * Holds a kind tag for callers to switch on, plus a static helper that throws
 * NoWhenBranchMatchedException when no branch matches a kind.
 */
package unnamed;

/** A kind-switched lambda as SwitchedLambda kind 1 reads it (kind 27: overlap test); throwNoWhenBranch is Kotlin's NoWhenBranchMatchedException. */
public final class SwitchedFunction {
    public final int kind;

    public SwitchedFunction(int kind) {
        this.kind = kind;
    }

    public static void throwNoWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
