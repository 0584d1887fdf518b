package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;
import java.util.Objects;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Updater.set (F) and the node check (E), Spacer (f), viewModel (J). */
public final class au0 {
    private au0() {
    }

    public static void F(uf setter, Composer c, Object value) {
        Object v = value instanceof eh2 ? ((eh2) value).real : value instanceof up1 ? ((up1) value).real : value instanceof d52 ? ((d52) value).real : value;
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, setter);
        }
    }

    public static void E(Composer c, z9 check) {
    }

    public static void f(sw0 c, up1 modifier) {
        PlanningUi.spacer(modifier, c);
    }

    public static Object J(KClass modelClass, bg3 owner, xf3 factory, t40 extras, sw0 c) {
        return new ViewModelProvider(owner.real.getViewModelStore(), factory, extras).get(JvmClassMappingKt.getJavaClass(modelClass));
    }
    public static Object m(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
