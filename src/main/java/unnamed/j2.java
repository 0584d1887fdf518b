package unnamed;

import bravarel.hestia.MainActivity;

/** ActivityComponentManager: the activity's component, made once; h = the retained manager, i = the saved-state holder. */
public final class j2 implements zw0 {
    public final jx g;
    public final a3 h;
    public sz i;
    private volatile EntryPointComponent component;

    public j2(MainActivity activity) {
        g = activity;
        h = new a3(activity, activity);
    }

    @Override
    public Object a() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = new EntryPointComponent((AppComponent) ((zw0) g.getApplication()).a(), h.a());
                }
            }
        }
        return component;
    }
}
