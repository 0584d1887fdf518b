/*
 * A no-argument callback for the detail screen; invoking it clears the holder's pending error and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Detail-screen actions (kind 1: the pending error dismissed). */
public final class ActionCallback implements Function0 {
    private final ActionHolder holder;

    public ActionCallback(ActionHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        holder.clearPendingError();
        return kotlin.Unit.INSTANCE;
    }
}
