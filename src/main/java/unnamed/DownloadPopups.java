/*
 * show takes a scope, context, text, failure and two callbacks, but throws
 * UnsupportedOperationException on every call, so any call ends in that exception.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/** Shows a popup. */
public final class DownloadPopups {
    private DownloadPopups() {
    }

    public static void show(PopupScope scope, Context context, boolean flag, AnnotatedText text, FailureInfo failure, Function0 onDismiss,
            Function0 onAction) {
        throw new UnsupportedOperationException("a library popup copy the app does not reach");
    }
}
