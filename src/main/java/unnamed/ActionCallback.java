package unnamed;

/** Detail-screen actions (kind 1: the pending error dismissed). */
public final class ActionCallback implements NoArgFunction {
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
