package unnamed;

import android.util.Pair;

/** A popup's state: its content (text and failure) and onDismiss. */
public abstract class PopupHolder {
    public NoArgFunction onDismiss;

    public abstract Pair currentContent();
}
