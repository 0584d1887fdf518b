package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ComponentActivity with the members the decompiled activity reads: its context-aware helper, the
 * default view-model factory (u, d), the view-model store owner (f) and the default creation
 * extras (e).
 */
public class jx extends ComponentActivity implements ag3 {
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    public final Lazy u = LazyKt.lazy(() -> new xf3(super.getDefaultViewModelProviderFactory()));

    public jx() {
        addOnContextAvailableListener(context -> contextAwareHelper.dispatch(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    public xf3 d() {
        return (xf3) u.getValue();
    }

    public ag3 f() {
        return this;
    }

    public jr1 e() {
        return new jr1(getDefaultViewModelCreationExtras());
    }
}
