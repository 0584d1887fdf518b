/*
 * Holds one ViewModelStoreOwner, fixed at construction, whose store UpdaterHelpers.viewModel
 * reads.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** A ViewModelStoreOwner as the screen reads it from LocalViewModelStoreOwner (ViewModelStoreOwnerLocal.current). */
public final class ViewModelStoreOwnerRef {
    public final ViewModelStoreOwner real;

    public ViewModelStoreOwnerRef(ViewModelStoreOwner real) {
        this.real = real;
    }
}
