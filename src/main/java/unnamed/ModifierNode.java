/*
 * Mutable node record: node starts as the object itself, child as null, and both kind sets as
 * zero.
 */
package unnamed;

/** A Modifier.Node as the copies read it (kind sets, child); node is the node itself. */
public class ModifierNode implements NodeHolder {
    public ModifierNode node = this;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
}
