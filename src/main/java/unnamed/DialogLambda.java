/*
 * The constructor ignores its state and flag, and invoke throws UnsupportedOperationException on
 * every call, so nothing may place this object in a composition.
 */
package unnamed;

import kotlin.Unit;

/** PullToRefreshBox's default indicator slot. */
public final class DialogLambda implements ComposeFunction3 {
    public DialogLambda(DialogState state, boolean refreshing) {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        throw new UnsupportedOperationException("the PullToRefreshBox copy is not used; the device list uses the library's");
    }
}
