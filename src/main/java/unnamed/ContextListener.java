/*
 * Injects MainActivity's dependencies when its context becomes available, guarded by the
 * activity's injected flag.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import bravarel.hestia.MainActivity;

/** Injects the activity's fields once, when its context is available. */
public final class ContextListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public ContextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a second notification does nothing and an injection
        // that throws is not tried again; the context argument is not used.
        if (!activity.injected) {
            activity.injected = true;
            ((EntryPointComponent) activity.a()).injectMainActivity(activity);
        }
    }
}
