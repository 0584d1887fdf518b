package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** Static forwarders under an obfuscated name. */
public final class h5 {
    private h5() {
    }

    public static ViewModelStoreOwner x(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
