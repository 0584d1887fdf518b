/*
 * Collects unrelated static helpers on one class: a view-tree owner lookup, a mutable icon cache,
 * a Json factory call and a work-spec id accessor.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;

/** The host type ScopedDelegate returns. */
public class DelegateHost {
    /** ViewTreeViewModelStoreOwner.get. */
    public static ViewModelStoreOwner findViewTreeViewModelStoreOwner(View view) {
        // Searches the view and its ancestors, and returns null when none of them has an owner
        // set.
        return ViewTreeViewModelStoreOwner.get(view);
    }

    /** The cached Filled.Lightbulb icon. */
    public static IconVector lightbulbIcon;
    /** Json { ... }. */
    public static Json json(Function1<JsonBuilder, Unit> config) {
        return JsonFactory.create(config);
    }

    /** WorkSpec.generationalId. */
    public static WorkGenerationalId generationalId(Object workSpec) {
        // Casts first, so any object other than a WorkSpecRecord throws ClassCastException.
        return ((WorkSpecRecord) workSpec).generationalId();
    }
}
