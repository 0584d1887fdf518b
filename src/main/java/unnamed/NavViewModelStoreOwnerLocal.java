/*
 * Offers a composition-local handle whose provides pairs it with a value in a ProvidedEntry;
 * current always throws UnsupportedOperationException.
 */
package unnamed;

/** LocalViewModelStoreOwner. */
public final class NavViewModelStoreOwnerLocal {
    private NavViewModelStoreOwnerLocal() {
    }

    public static final Local Local = new Local();

    public static StoreOwner current(Composer composer) {
        throw new UnsupportedOperationException("the navigation copies use the runtime's owners");
    }

    /** A composition local under the copies' names. */
    public static final class Local {
        public ProvidedEntry provides(Object value) {
            // Each call makes a new ProvidedEntry holding this local and the value exactly as
            // given, null included.
            return new ProvidedEntry(this, value);
        }
    }
}
