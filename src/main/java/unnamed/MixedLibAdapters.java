package unnamed;

import android.content.Context;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.SupervisorKt;

/** Static forwarders that the decompiled code calls by these names. */
public final class MixedLibAdapters {
    private MixedLibAdapters() {
    }

    /** Room.databaseBuilder. */
    public static DatabaseBuilder k(Context context, Class klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }

    /** The owner's default view-model creation extras. */
    public static CopiedCreationExtras r(Object owner) {
        if (owner instanceof ViewModelStoreOwnerRef) owner = ((ViewModelStoreOwnerRef) owner).real;
        return new CopiedCreationExtras(owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE);
    }

    /** The owner's default view-model factory. */
    public static androidx.lifecycle.ViewModelProvider.Factory s(ViewModelStoreOwnerRef owner) {
        return owner.real instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.real).getDefaultViewModelProviderFactory()
                : androidx.lifecycle.ViewModelProvider.NewInstanceFactory.Companion.getInstance();
    }

    /** The timer dialog's icon. */
    public static IconVector q() {
        return StringResourceHelpers.y();
    }

    /** OutlinedTextField (value, onValueChange, modifier, label, singleLine at 13). */
    public static void b(String value, Function1Adapter onChange, DelegatingModifier modifier, boolean enabled, Object readOnly, ComposableLambdaSlot label, Object placeholder, Object leading,
            Object trailing, boolean error, Object transformation, Object keyboard, Object actions, boolean singleLine, int maxLines, int minLines,
            Object shape, Object colors, UiComposer c, int changed, int changed1, int defaults) {
        PlanningUi.field(value, onChange, modifier, label, singleLine, c);
    }

    /** updateChangedFlags. */
    public static int H(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
    /** SupervisorJob(). */
    public static WrappedSupervisorJob d() {
        return new WrappedSupervisorJob(SupervisorKt.SupervisorJob(null));
    }


    /** An http(s) URL that OkHttp accepts (HttpUrl.parse). */
    public static boolean u(String s) {
        return okhttp3.HttpUrl.Companion.parse(s) != null;
    }

    /** The view-model factory of the activity of LocalContext over the owner's default one. */
    public static InjectingViewModelFactory z(androidx.lifecycle.ViewModelProvider.Factory delegate, UiComposer c) {
        return InjectingViewModelFactory.of((Context) c.j(ContextLocal.LOCAL_CONTEXT), delegate);
    }
}
