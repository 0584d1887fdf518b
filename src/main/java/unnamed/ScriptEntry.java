/*
 * Holds one listed script's id, name and flags, each kept only when its bit in seen is set; for
 * example, seen 5 (bits 0 and 2) keeps id and enable, leaves name null and running false.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScriptEntry$Companion;

/** One script of Script.List. */
public final class ScriptEntry {
    public static final ScriptEntry$Companion Companion = new ScriptEntry$Companion();
    public final int id;
    public final String name;
    public final boolean enable;
    public final boolean running;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScriptEntry(int seen, int id, String name, boolean enable, boolean running) {
        this.id = (seen & 1) == 0 ? 0 : id;
        this.name = (seen & 2) == 0 ? null : name;
        this.enable = (seen & 4) == 0 ? false : enable;
        this.running = (seen & 8) == 0 ? false : running;
    }
}
