package unnamed;

/** A child block CoroutineStep kind 0 launches (that kind has no caller in this tree; the block does nothing). */
public final class l30 implements aw0 {
    public l30(m72 target, z23 source, y20 completion, int kind) {
    }

    @Override
    public Object i(Object scope, Object continuation) {
        return wc3.a;
    }
}
