package unnamed;

/** The second child block CoroutineStep kind 0 launches (no caller in this tree; the block does nothing). */
public final class SuspendBlock implements aw0 {
    public SuspendBlock(m72 target, a43 source, y20 completion, int kind) {
    }

    @Override
    public Object i(Object scope, Object continuation) {
        return wc3.a;
    }
}
