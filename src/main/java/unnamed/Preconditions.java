/*
 * Static helper that always throws IllegalArgumentException with the given message, so a call to
 * it never returns normally.
 */
package unnamed;

/** Kotlin's require failures. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
