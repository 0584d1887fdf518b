/*
 * Static forwards. rememberSaveable casts its untyped saver and init to Compose's types, and
 * parseMediaType wraps OkHttp's MediaType.get.
 */
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;
import okhttp3.MediaType;

/** rememberSaveable and toMediaType under these names. */
public final class Saveables {
    private Saveables() {
    }

    public static Object rememberSaveable(Object[] inputs, Object saver, Function0 init, Composer composer, int changed) {
        // A saver that is not a Saver, or an init that is not a Function0, fails here with
        // ClassCastException.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, Object>) saver, (Function0<Object>) init, composer, changed);
    }

    public static MediaSpec parseMediaType(String text) {
        return new MediaSpec(MediaType.get(text));
    }
}
