/*
 * Node state that the autofill code walks: semanticsId and nodes are public fields, while config,
 * children and parent come from subclasses; Nodes and Coordinator expose only transparency.
 */
package unnamed;

/** A semantics node as the autofill copy reads it. */
public abstract class SemanticsNode {
    public int semanticsId;
    public Nodes nodes;

    public abstract SemanticsConfig config();

    public abstract Owner children();

    public abstract SemanticsNode parent();

    /** The node's layout chain; outerCoordinator tells whether it is drawn transparent. */
    public static final class Nodes {
        public Coordinator outerCoordinator;
    }

    public interface Coordinator {
        boolean isTransparent();
    }
}
