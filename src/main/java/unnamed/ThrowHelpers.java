package unnamed;

/** Throw helpers: p = require failure, r = check failure. */
public final class ThrowHelpers {
    public static void p(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void r(String message) {
        throw new IllegalStateException(message);
    }

    /** The alignment lambda of Arrangement.spacedBy (kind 6: Top); SpacedColumnArrangement reads nothing from it. */
    public ThrowHelpers(int kind) {
    }
}
