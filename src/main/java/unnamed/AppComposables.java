package unnamed;

import androidx.compose.runtime.Composer;

/** The app's small composables. */
public final class AppComposables {
    private AppComposables() {
    }

    /** ContentLambda 2's slot; nothing in the app shows what it holds, so it draws nothing. */
    public static void content(int changed, Composer composer) {
    }
}
