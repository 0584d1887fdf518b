/*
 * Activity base that routes the default view-model factory through a lazily built
 * DelegatingViewModelFactory and sends context-available events to its helper. The wrapper is
 * built around the platform default on first use, and every later request returns that same
 * instance. f returns the activity itself as store owner, and e copies the default creation extras
 * anew on each call.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ComponentActivity with the members MainActivity reads: its context-aware helper, the
 * default view-model factory (u, d), the view-model store owner (f) and the default creation
 * extras (e).
 */
public class ComponentActivityBase extends ComponentActivity implements ViewModelStoreOwner {
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    /**
     * super is captured so the wrapped factory is the platform default, not this class's override,
     * which would call back into this lazy value and recurse.
     */
    public final Lazy u = LazyKt.lazy(() -> new DelegatingViewModelFactory(super.getDefaultViewModelProviderFactory()));

    public ComponentActivityBase() {
        // Registered in the constructor so the helper is told once the context is available.
        addOnContextAvailableListener(context -> contextAwareHelper.dispatch(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    public DelegatingViewModelFactory d() {
        return (DelegatingViewModelFactory) u.getValue();
    }

    public ViewModelStoreOwner f() {
        return this;
    }

    public CopiedCreationExtras e() {
        return new CopiedCreationExtras(getDefaultViewModelCreationExtras());
    }
}
