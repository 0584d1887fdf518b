/*
 * Re-exports the fields of NodeOps under other names; each field is the very same object as its
 * NodeOps counterpart.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** NodeOps under the names TileUiUtils uses. */
public final class NodeSetters {
    public static final NodeConstructor nodeFactory = NodeOps.create;
    public static final Function2 measurePolicySetter = NodeOps.setPolicy;
    public static final Function2 localMapSetter = NodeOps.setLocals;
    public static final Function2 keyHashSetter = NodeOps.setKeyHash;
    public static final Function2 modifierSetter = NodeOps.setModifier;
    /**
     * attachCallback is NodeOps.applyKeyHash, which returns Unit and leaves the node untouched.
     */
    public static final Function2 attachCallback = NodeOps.applyKeyHash;

    private NodeSetters() {
    }
}
