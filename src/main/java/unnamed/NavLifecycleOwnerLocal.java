/*
 * Holds one composition-local handle of the view-model store owner's Local type, as its own
 * separate instance.
 */
package unnamed;

/** LocalLifecycleOwner. */
public final class NavLifecycleOwnerLocal {
    private NavLifecycleOwnerLocal() {
    }

    public static final NavViewModelStoreOwnerLocal.Local Local = new NavViewModelStoreOwnerLocal.Local();
}
