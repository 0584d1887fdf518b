/*
 * Function object that reports whether a Resources object is in night mode. invoke casts its
 * argument and delegates to l, which returns the answer as a boxed Boolean.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Function1 lambdas by kind; kind 18: whether the resources are in night mode (SystemBarStyle's dark-mode test). */
public final class ResourceLookup implements Function1Adapter {
    public final int kind;

    public ResourceLookup(int kind) {
        this.kind = kind;
    }

    public Object l(Object resources) {
        // Masking uiMode to the night bits keeps the other uiMode bits, such as the device type,
        // out of the test.
        return (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public Object invoke(Object resources) {
        return l(resources);
    }
}
