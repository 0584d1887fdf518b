/*
 * Holds the Android Window given at construction in a public final field.
 */
package unnamed;

import android.view.Window;

/** Supertype of WindowWrapper: keeps the window. */
public class WindowController {
    public final Window window;

    public WindowController(Window window) {
        this.window = window;
    }
}
