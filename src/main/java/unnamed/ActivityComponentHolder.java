/*
 * a() builds the activity's component on its first call from the application's component and
 * h.a(), then always returns that same instance; the volatile field, checked again inside the
 * lock, lets concurrent first calls build only one.
 */
package unnamed;

import bravarel.hestia.MainActivity;

/** ActivityComponentManager: the activity's component, made once; h = the retained manager, i = the saved-state holder. */
public final class ActivityComponentHolder implements GeneratedComponentOwner {
    public final ComponentActivityBase g;
    public final RetainedComponentManager h;
    public RetainedExtrasHolder i;
    private volatile EntryPointComponent component;

    public ActivityComponentHolder(MainActivity activity) {
        g = activity;
        h = new RetainedComponentManager(activity, activity);
    }

    @Override
    public Object a() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = new EntryPointComponent((AppComponent) ((GeneratedComponentOwner) g.getApplication()).a(), h.a());
                }
            }
        }
        return component;
    }
}
