/*
 * Supplies an AppComponent built around a ContextModule on each get.
 */
package unnamed;

import android.content.Context;

/** Component suppliers by kind; kind 20 builds the application's component for the application app. */
public final class ComponentFactory implements InstanceProvider {
    public final int kind;
    public final Object app;

    public ComponentFactory(int kind, Object app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public Object get() {
        // Each call builds a new component; app must be a Context or the cast throws
        // ClassCastException.
        return new AppComponent(new ContextModule((Context) app));
    }
}
