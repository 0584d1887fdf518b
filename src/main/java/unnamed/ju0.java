package unnamed;

import android.content.Context;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Static forwarders that the decompiled code calls by these names. */
public final class ju0 {
    private ju0() {
    }

    /** Room.databaseBuilder. */
    public static hg2 k(Context context, Class klass, String name) {
        return new hg2(context, klass, name);
    }

    /** The owner's default view-model creation extras. */
    public static t40 r(Object owner) {
        return new t40(owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE);
    }

    /** updateChangedFlags. */
    public static int H(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
