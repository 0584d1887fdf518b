/*
 * Holds one packed Compose constraints value as a long, stored unchanged by the constructor.
 */
package unnamed;

/** Compose's Constraints (packed value); the copies that read its bounds are not reached. */
public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static int maxWidth(long value) {
        throw new UnsupportedOperationException();
    }

    public static int maxHeight(long value) {
        throw new UnsupportedOperationException();
    }
}
