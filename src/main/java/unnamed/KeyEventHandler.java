package unnamed;

import android.view.KeyEvent;

/**
 * Key-down and key-up arrive as separate calls, each returning a boolean.
 */
public interface KeyEventHandler extends AttachedNode {
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}
