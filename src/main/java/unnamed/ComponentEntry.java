/*
 * Model of one component entry with a single key field, built from a presence mask.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ComponentEntry$Companion;

/** One entry of Shelly.GetComponents, e.g. key "switch:0". */
public final class ComponentEntry {
    public static final ComponentEntry$Companion Companion = new ComponentEntry$Companion();
    public final String key;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ComponentEntry(int seen, String key) {
        // A clear bit 0 gives a null key whatever was passed; e.g. seen 1 keeps the key, seen 0
        // drops it.
        this.key = (seen & 1) == 0 ? null : key;
    }
}
