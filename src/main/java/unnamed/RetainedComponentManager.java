/*
 * Gets the activity-retained holder. a builds a provider over e's f() with a
 * RetainedViewModelFactory bound to the activity and the default creation extras. It then asks
 * that provider for ActivityRetainedViewModel and returns the model's c field. Both references are
 * fixed at construction.
 */
package unnamed;

import bravarel.hestia.MainActivity;

/** ActivityRetainedComponentManager: e = the view-model store owner, f = the context; a = the retained holder. */
public final class RetainedComponentManager {
    public final ComponentActivityBase e;
    public final MainActivity f;

    public RetainedComponentManager(ComponentActivityBase e, MainActivity f) {
        this.e = e;
        this.f = f;
    }

    public RetainedExtrasHolder a() {
        return new OwnerViewModelProvider(e.f(), new RetainedViewModelFactory(0, f), MixedLibAdapters.defaultCreationExtras(e)).get(ActivityRetainedViewModel.class).c;
    }
}
