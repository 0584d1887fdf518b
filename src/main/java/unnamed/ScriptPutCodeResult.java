/*
 * Holds len from Script.PutCode; when bit 0 of seen is clear, len is 0 whatever was passed, so
 * seen 0 with len 512 gives 0.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScriptPutCodeResult$Companion;

/** Result model of Script.PutCode. */
public final class ScriptPutCodeResult {
    public static final ScriptPutCodeResult$Companion Companion = new ScriptPutCodeResult$Companion();
    public final int len;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScriptPutCodeResult(int seen, int len) {
        this.len = (seen & 1) == 0 ? 0 : len;
    }
}
