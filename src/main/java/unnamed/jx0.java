package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** Static forwarders under an obfuscated name. */
public final class jx0 {
    private jx0() {
    }

    public static SavedStateRegistryOwner u(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
