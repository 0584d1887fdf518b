/*
 * Reads the ViewModelStoreOwner provided to the current composition and wraps it in a new
 * ViewModelStoreOwnerRef on every call.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current (null without one). */
public final class ViewModelStoreOwnerLocal {
    public static ViewModelStoreOwnerRef current(UiComposer c) {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(c, 0);
        return owner == null ? null : new ViewModelStoreOwnerRef(owner);
    }
}
