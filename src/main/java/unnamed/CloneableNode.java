package unnamed;

public final class CloneableNode extends bx0 implements io1 {
    @Override
    public final dx0 a() {
        return e;
    }

    /**
     * Returns d_2() rather than a field-by-field Object.clone copy.
     */
    @Override
    public final Object clone() {
        return d_2();
    }

    public CloneableNode(dx0 node) {
        super(node);
    }
}
