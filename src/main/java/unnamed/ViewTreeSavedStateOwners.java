/*
 * Finds the SavedStateRegistryOwner set on a view or its nearest ancestor, returning null when
 * none of them has one.
 */
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** Static forwarders. */
public final class ViewTreeSavedStateOwners {
    private ViewTreeSavedStateOwners() {
    }

    public static SavedStateRegistryOwner findViewTreeSavedStateRegistryOwner(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
