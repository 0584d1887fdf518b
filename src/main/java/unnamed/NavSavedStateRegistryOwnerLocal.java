/*
 * Holds its own composition-local handle, a separate instance of the view-model store owner's
 * Local type.
 */
package unnamed;

/** LocalSavedStateRegistryOwner. */
public final class NavSavedStateRegistryOwnerLocal {
    private NavSavedStateRegistryOwnerLocal() {
    }

    public static final NavViewModelStoreOwnerLocal.Local Local = new NavViewModelStoreOwnerLocal.Local();
}
