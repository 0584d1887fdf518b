/*
 * Holds the two fields of a status result, keeping a passed value only where its bit in seen is
 * set.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.SysStatus$Companion;

/** Result model of Sys.GetStatus. */
public final class SysStatus {
    public static final SysStatus$Companion Companion = new SysStatus$Companion();
    public final boolean restartRequired;
    public final CheckForUpdateResult availableUpdates;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public SysStatus(int seen, boolean restartRequired, CheckForUpdateResult availableUpdates) {
        // With seen = 2, restartRequired becomes false whatever was passed, while availableUpdates
        // keeps its argument.
        this.restartRequired = (seen & 1) == 0 ? false : restartRequired;
        this.availableUpdates = (seen & 2) == 0 ? null : availableUpdates;
    }
}
