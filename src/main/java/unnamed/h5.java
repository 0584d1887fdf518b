package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;

/** The host type ScopedDelegate returns. */
public class h5 {
    /** ViewTreeViewModelStoreOwner.get. */
    public static ViewModelStoreOwner x(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    /** The cached Filled.Lightbulb icon. */
    public static f31 b;
    /** Json { ... }. */
    public static Json b(Function1<JsonBuilder, Unit> config) {
        return JsonFactory.create(config);
    }

    /** WorkSpec.generationalId. */
    public static vi3 w(Object workSpec) {
        return ((ij3) workSpec).generationalId();
    }
}
