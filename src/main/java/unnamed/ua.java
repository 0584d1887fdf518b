package unnamed;

import android.content.Context;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** LocalContext. */
public final class ua {
    public static final CompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();
}
