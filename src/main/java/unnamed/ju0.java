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
        if (owner instanceof bg3) owner = ((bg3) owner).real;
        return new t40(owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE);
    }

    /** The owner's default view-model factory. */
    public static androidx.lifecycle.ViewModelProvider.Factory s(bg3 owner) {
        return owner.real instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.real).getDefaultViewModelProviderFactory()
                : androidx.lifecycle.ViewModelProvider.NewInstanceFactory.Companion.getInstance();
    }

    /** The timer dialog's icon. */
    public static f31 q() {
        return yy0.y();
    }

    /** OutlinedTextField (value, onValueChange, modifier, label, singleLine at 13). */
    public static void b(String value, wv0 onChange, up1 modifier, boolean enabled, Object readOnly, tx label, Object placeholder, Object leading,
            Object trailing, boolean error, Object transformation, Object keyboard, Object actions, boolean singleLine, int maxLines, int minLines,
            Object shape, Object colors, sw0 c, int changed, int changed1, int defaults) {
        PlanningUi.field(value, onChange, modifier, label, singleLine, c);
    }

    /** updateChangedFlags. */
    public static int H(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
    /** SupervisorJob(). */
    public static qy2 d() {
        return new qy2(SupervisorKt.SupervisorJob(null));
    }


    /** An http(s) URL that OkHttp accepts (HttpUrl.parse). */
    public static boolean u(String s) {
        return okhttp3.HttpUrl.Companion.parse(s) != null;
    }

    /** The view-model factory of the activity of LocalContext over the owner's default one. */
    public static yz0 z(androidx.lifecycle.ViewModelProvider.Factory delegate, sw0 c) {
        return yz0.of((Context) c.j(ua.b), delegate);
    }
}
