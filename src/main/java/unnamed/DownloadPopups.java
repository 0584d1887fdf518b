package unnamed;

import android.content.Context;

/** Shows a popup. */
public final class DownloadPopups {
    private DownloadPopups() {
    }

    public static void show(PopupScope scope, Context context, boolean flag, AnnotatedText text, FailureInfo failure, NoArgFunction onDismiss,
            NoArgFunction onAction) {
        throw new UnsupportedOperationException("a library popup copy the app does not reach");
    }
}
