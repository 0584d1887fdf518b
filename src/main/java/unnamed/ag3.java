package unnamed;

/** The view-model store as the activity hands it out: its owner. */
public interface ag3 extends androidx.lifecycle.ViewModelStoreOwner {
}
