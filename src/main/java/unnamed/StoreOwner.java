package unnamed;

/** ViewModelStoreOwner. */
public interface StoreOwner {
}
