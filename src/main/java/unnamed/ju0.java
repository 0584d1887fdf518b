package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Static forwarders under an obfuscated name. */
public final class ju0 {
    private ju0() {
    }

    /** The owner's default view-model creation extras. */
    public static t40 r(Object owner) {
        return new t40(owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE);
    }
}
