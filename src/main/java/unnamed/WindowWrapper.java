/*
 * Adds nothing to WindowController; it only passes the Android Window to its constructor.
 */
package unnamed;

import android.view.Window;

public final class WindowWrapper extends WindowController {
    public WindowWrapper(Window window) {
        super(window);
    }

}
