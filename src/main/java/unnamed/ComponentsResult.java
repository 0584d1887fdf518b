/*
 * Result model holding a list of component entries, built from a presence mask.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ComponentsResult$Companion;
import java.util.Collections;
import java.util.List;

/** Result model of Shelly.GetComponents. */
public final class ComponentsResult {
    public static final ComponentsResult$Companion Companion = new ComponentsResult$Companion();
    public final List<ComponentEntry> components;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ComponentsResult(int seen, List<ComponentEntry> components) {
        // With bit 0 clear the list is the shared immutable empty list, never null; with it set,
        // e.g. seen 1, the given list is kept, even if it is null.
        this.components = (seen & 1) == 0 ? Collections.emptyList() : components;
    }
}
