package unnamed;

import android.content.Context;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.SupervisorKt;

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

    /** SupervisorJob(). */
    public static qy2 d() {
        return new qy2(SupervisorKt.SupervisorJob(null));
    }

    /** updateChangedFlags. */
    public static int H(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** An http(s) URL that OkHttp accepts (HttpUrl.parse). */
    public static boolean u(String s) {
        return okhttp3.HttpUrl.Companion.parse(s) != null;
    }
}
