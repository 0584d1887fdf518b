/*
 * requireFailed throws IllegalArgumentException and checkFailed throws IllegalStateException, each
 * with the given message. Neither returns normally, although both are declared void.
 */
package unnamed;

/** Throw helpers: requireFailed = require failure, checkFailed = check failure. */
public final class ThrowHelpers {
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    /** The alignment lambda of Arrangement.spacedBy (kind 6: Top); SpacedColumnArrangement reads nothing from it. */
    public ThrowHelpers(int kind) {
    }
}
