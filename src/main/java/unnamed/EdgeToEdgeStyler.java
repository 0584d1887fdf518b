/*
 * Applies edge-to-edge system-bar styling through EdgeToEdge.enable, unwrapping each
 * AutoSystemBarStyle to its real style.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** The edge-to-edge set-up of a window (the library's own implementation is not public). */
public final class EdgeToEdgeStyler {
    /** Styles the system bars; the library also sets the display-cutout mode here. */
    public void a(AutoSystemBarStyle statusBar, AutoSystemBarStyle navigationBar, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        // The cast throws ClassCastException when the window's context is not the
        // ComponentActivity itself, for example a context wrapper.
        EdgeToEdge.enable((ComponentActivity) window.getContext(), statusBar.real, navigationBar.real);
    }

    /** The display-cutout mode, already set by a. */
    public void b(Window window) {
    }
}
