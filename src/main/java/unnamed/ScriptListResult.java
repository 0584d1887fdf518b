/*
 * Wraps the scripts that Script.List returned; when bit 0 of seen is clear the field becomes an
 * empty list rather than null, so callers can iterate it directly.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ScriptListResult$Companion;
import java.util.Collections;
import java.util.List;

/** Result model of Script.List. */
public final class ScriptListResult {
    public static final ScriptListResult$Companion Companion = new ScriptListResult$Companion();
    public final List<ScriptEntry> scripts;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ScriptListResult(int seen, List<ScriptEntry> scripts) {
        this.scripts = (seen & 1) == 0 ? Collections.emptyList() : scripts;
    }
}
