/*
 * Function object built with an orientation cell and a kind; invoking it on any receiver returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

/** A semantics block (kind 29: the refresh indicator's progress, for accessibility). */
public final class ProgressSemanticsBlock implements ComposeFunction {
    private final OrientationCell cell;

    public ProgressSemanticsBlock(int kind, OrientationCell cell) {
        this.cell = cell;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
