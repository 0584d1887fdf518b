/*
 * Static entry points that adapt Android, lifecycle, OkHttp and coroutine APIs to the project's
 * wrapper types. The view-model helpers unwrap a ViewModelStoreOwnerRef and fall back to library
 * defaults when the owner supplies no factory or extras. The composable adapters pass their
 * arguments on to PlanningUi or read LocalContext from the composer.
 */
package unnamed;

import android.content.Context;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.SupervisorKt;

/** Static forwarders. */
public final class MixedLibAdapters {
    private MixedLibAdapters() {
    }

    /** Room.databaseBuilder. */
    public static DatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }

    /** The owner's default view-model creation extras. */
    public static CopiedCreationExtras defaultCreationExtras(Object owner) {
        // Accepts either a raw owner or a ViewModelStoreOwnerRef. The wrapper is unwrapped first
        // so that the instanceof check below sees the real owner.
        if (owner instanceof ViewModelStoreOwnerRef) owner = ((ViewModelStoreOwnerRef) owner).real;
        // An owner without default-factory support gets CreationExtras.Empty, so the copied extras
        // always have a source.
        return new CopiedCreationExtras(owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE);
    }

    /** The owner's default view-model factory. */
    public static androidx.lifecycle.ViewModelProvider.Factory defaultViewModelFactory(ViewModelStoreOwnerRef owner) {
        // Falls back to NewInstanceFactory's shared instance, which creates view models through
        // their no-argument constructor.
        return owner.real instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.real).getDefaultViewModelProviderFactory()
                : androidx.lifecycle.ViewModelProvider.NewInstanceFactory.Companion.getInstance();
    }

    /** The timer dialog's icon. */
    public static IconVector timerDialogIcon() {
        return StringResourceHelpers.plugIcon();
    }

    /** OutlinedTextField (value, onValueChange, modifier, label, singleLine at 13). */
    public static void outlinedTextField(String value, Function1Adapter onChange, DelegatingModifier modifier, boolean enabled, Object readOnly, ComposableLambdaSlot label, Object placeholder, Object leading,
            Object trailing, boolean error, Object transformation, Object keyboard, Object actions, boolean singleLine, int maxLines, int minLines,
            Object shape, Object colors, UiComposer c, int changed, int changed1, int defaults) {
        PlanningUi.field(value, onChange, modifier, label, singleLine, c);
    }

    /** updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
    /** SupervisorJob(). */
    public static WrappedSupervisorJob supervisorJob() {
        // The null parent makes a root job, and a failing child cancels neither the job nor its
        // other children.
        return new WrappedSupervisorJob(SupervisorKt.SupervisorJob(null));
    }


    /** An http(s) URL that OkHttp accepts (HttpUrl.parse). */
    public static boolean isHttpUrl(String s) {
        // parse returns null for anything that is not a well-formed http or https URL, so an ftp
        // URL gives false.
        return okhttp3.HttpUrl.Companion.parse(s) != null;
    }

    /** The view-model factory of the activity of LocalContext over the owner's default one. */
    public static InjectingViewModelFactory injectingViewModelFactory(androidx.lifecycle.ViewModelProvider.Factory delegate, UiComposer c) {
        // Reads LocalContext through the composer, so this must run during composition. The value
        // is cast to Context before the factory is built.
        return InjectingViewModelFactory.of((Context) c.consume(ContextLocal.LOCAL_CONTEXT), delegate);
    }
}
