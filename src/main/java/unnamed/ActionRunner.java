/*
 * Defers a reset of the target followed by a refresh of its owner; both branches of the kind
 * switch run these same two steps in this order, so kind does not change the outcome.
 */
package unnamed;

public final class ActionRunner implements UnitCallback {
    public final int kind;
    public final ActionTarget target;

    public ActionRunner(ActionTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.UnitCallback
    public final void invoke() {
        switch (this.kind) {
            case 0:
                ActionTarget target = this.target;
                target.reset();
                target.owner.refresh();
                return;
            default:
                ActionTarget target2 = this.target;
                target2.reset();
                target2.owner.refresh();
                return;
        }
    }
}
