/*
 * Holds one chunk of a script's code (data) and left; for example, seen 1 keeps data and sets left
 * to 0, while seen 2 keeps left and leaves data null.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScriptGetCodeResult$Companion;

/** Result model of Script.GetCode. */
public final class ScriptGetCodeResult {
    public static final ScriptGetCodeResult$Companion Companion = new ScriptGetCodeResult$Companion();
    public final String data;
    public final int left;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScriptGetCodeResult(int seen, String data, int left) {
        this.data = (seen & 1) == 0 ? null : data;
        this.left = (seen & 2) == 0 ? 0 : left;
    }
}
