/*
 * Builder holding a LiteMessage node; a() returns the field e and clone() delegates to d_2().
 */
package unnamed;

public final class CloneableNode extends LiteMessageBuilder implements NodeMessageContract {
    @Override
    public final LiteMessage a() {
        return e;
    }

    @Override
    public final Object clone() {
        return d_2();
    }

    public CloneableNode(LiteMessage node) {
        super(node);
    }
}
