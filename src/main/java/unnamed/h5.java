package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** The host type ScopedDelegate returns. */
public class h5 {
    /** ViewTreeViewModelStoreOwner.get. */
    public static ViewModelStoreOwner x(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    /** The cached Filled.Lightbulb icon. */
    public static f31 b;
}
