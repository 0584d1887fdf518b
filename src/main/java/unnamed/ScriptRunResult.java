/*
 * Holds wasRunning from Script.Start or Script.Stop; it is true only when bit 0 of seen is set and
 * the passed value is true.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScriptRunResult$Companion;

/** Result model of Script.Start / Script.Stop. */
public final class ScriptRunResult {
    public static final ScriptRunResult$Companion Companion = new ScriptRunResult$Companion();
    public final boolean wasRunning;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScriptRunResult(int seen, boolean wasRunning) {
        this.wasRunning = (seen & 1) == 0 ? false : wasRunning;
    }
}
