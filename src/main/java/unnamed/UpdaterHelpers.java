/*
 * Static helpers for composable code. set unwraps a value and calls a node setter only when
 * needed, spacer forwards to PlanningUi, viewModel fetches or creates a model from an owner's
 * store, and checkNotNullFromProvides guards a provider's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;
import java.util.Objects;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/** Updater.set (set) and the node check (applyNodeCheck), Spacer (spacer), viewModel (viewModel). */
public final class UpdaterHelpers {
    private UpdaterHelpers() {
    }

    public static void set(Function2 setter, Composer c, Object value) {
        // Wrapper types give up their real value first, so the remembered slot and the setter both
        // see the runtime object; any other value passes as is.
        Object v = value instanceof MeasurePolicyHandle ? ((MeasurePolicyHandle) value).real : value instanceof DelegatingModifier ? ((DelegatingModifier) value).real : value instanceof CompositionLocalMapRef ? ((CompositionLocalMapRef) value).real : value;
        // The setter runs while a node is being inserted, or when the value differs by equals from
        // the one remembered at this slot; passing an equal modifier on every recomposition runs
        // it only on the first composition.
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, setter);
        }
    }

    public static void applyNodeCheck(Composer c, Function1 check) {
    }

    public static void spacer(UiComposer c, DelegatingModifier modifier) {
        PlanningUi.spacer(modifier, c);
    }

    public static Object viewModel(KClass modelClass, ViewModelStoreOwnerRef owner, DelegatingViewModelFactory factory, CopiedCreationExtras extras, UiComposer c) {
        // ViewModelProvider returns the model already in the owner's store for that class, and
        // calls factory with extras only when none is stored.
        return new ViewModelProvider(owner.real.getViewModelStore(), factory, extras).get(JvmClassMappingKt.getJavaClass(modelClass));
    }
    public static Object checkNotNullFromProvides(Object value) {
        // A null result throws NullPointerException with a fixed message; anything else is
        // returned unchanged.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
