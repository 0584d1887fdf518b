/*
 * Abstract popup state: subclasses supply the current content pair, and callers set the onDismiss
 * callback directly.
 */
package unnamed;

import android.util.Pair;
import kotlin.jvm.functions.Function0;

/** A popup's state: its content (text and failure) and onDismiss. */
public abstract class PopupHolder {
    public Function0 onDismiss;

    public abstract Pair currentContent();
}
