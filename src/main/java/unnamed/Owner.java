/*
 * Abstract base that exposes a children vector field and leaves emptiness to subclasses.
 */
package unnamed;

/** The children of a semantics node (a vector of nodes). */
public abstract class Owner {
    public NodeWrapper vector;

    public abstract boolean isEmpty();
}
