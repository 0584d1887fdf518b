/*
 * Adapts two stored functions to Compose's Saver. save wraps the Compose SaverScope in the local
 * SaverScope before calling the save function with it and the value. restore passes the saved
 * value straight to the restore function. Both results are returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function2;

/** listSaver's Saver (kind 9): saves through save (run with the scope), restores through restore. */
public final class PairedLambda implements Saver {
    private final Function2<Object, Object, Object> save;
    private final ComposeFunction restore;

    public PairedLambda(int kind, Function2<Object, Object, Object> save, ComposeFunction restore) {
        this.save = save;
        this.restore = restore;
    }

    @Override
    public Object save(androidx.compose.runtime.saveable.SaverScope scope, Object value) {
        return save.invoke(new SaverScope(scope), value);
    }

    @Override
    public Object restore(Object value) {
        return restore.invoke(value);
    }
}
