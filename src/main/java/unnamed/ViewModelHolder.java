/*
 * entries is a LinkedHashMap, so it iterates in insertion order. build and getCoroutineScope
 * always throw UnsupportedOperationException, so callers must not reach them.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlinx.coroutines.CoroutineScope;

/** A view-model factory builder; also Room's MigrationContainer (entries) and a view model with a scope. */
public class ViewModelHolder {
    public final LinkedHashMap entries = new LinkedHashMap();

    public ViewModelHolder(int kind) {
    }

    public void addInitializer(ClassRef cls, ComposeFunction initializer) {
    }

    public Object build() {
        throw new UnsupportedOperationException("the navigation copies use the runtime's factories");
    }

    public CoroutineScope getCoroutineScope() {
        throw new UnsupportedOperationException();
    }
}
