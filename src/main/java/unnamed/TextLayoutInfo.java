/*
 * Pairs an android Layout with a line-end lookup that subclasses supply.
 */
package unnamed;

import android.text.Layout;

/** A TextLayout: its android Layout and line ends. */
public abstract class TextLayoutInfo {
    public Layout layout;

    public abstract int lineEnd(int line);
}
