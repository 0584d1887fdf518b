/*
 * Folds the composer's long composite key hash into an int; Long.hashCode XORs its high and low
 * 32-bit halves.
 */
package unnamed;

/** currentCompositeKeyHashCode as an int. */
public final class Holders {
    private Holders() {
    }

    public static int currentHash(Composer composer) {
        return Long.hashCode(composer.getCompositeKeyHashCode());
    }
}
