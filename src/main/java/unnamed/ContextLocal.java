/*
 * Compose UI's LocalContext composition local, read once at class initialisation, for reading the
 * Android context inside composition.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** LocalContext. */
public final class ContextLocal {
    public static final CompositionLocal<Context> LOCAL_CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();
}
