/*
 * Its i returns UnitSingleton.INSTANCE at once, touching neither scope nor continuation, so it
 * never suspends.
 */
package unnamed;

/** A child block CoroutineStep kind 0 launches (that kind has no caller in this tree; the block does nothing). */
public final class NoOpLaunchBlock implements TwoArgLambda {
    public NoOpLaunchBlock(CoroutineStepTarget target, UnusedLaunchSource source, TypedContinuation completion, int kind) {
    }

    @Override
    public Object i(Object scope, Object continuation) {
        return UnitSingleton.INSTANCE;
    }
}
