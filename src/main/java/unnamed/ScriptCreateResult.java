/*
 * Holds the id of a script that Script.Create made; when bit 0 of seen is clear, id is 0 whatever
 * value was passed.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScriptCreateResult$Companion;

/** Result model of Script.Create. */
public final class ScriptCreateResult {
    public static final ScriptCreateResult$Companion Companion = new ScriptCreateResult$Companion();
    public final int id;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScriptCreateResult(int seen, int id) {
        this.id = (seen & 1) == 0 ? 0 : id;
    }
}
