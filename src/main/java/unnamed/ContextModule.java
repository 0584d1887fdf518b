/*
 * Holds the Context given at construction in field a, unchanged.
 */
package unnamed;

import android.content.Context;

/** The application context module of the component. */
public final class ContextModule {
    public final Context a;

    public ContextModule(Context a) {
        this.a = a;
    }
}
