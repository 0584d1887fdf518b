/*
 * Finds the LifecycleOwner set on a view or its nearest ancestor, or null when none is set.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** Static forwarders. */
public final class ViewTreeLifecycleLookup {
    private ViewTreeLifecycleLookup() {
    }

    public static LifecycleOwner findViewTreeLifecycleOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
