/*
 * Holds the stable and beta entries of an update check. Each one stays null when its bit in seen
 * is clear: seen 1 keeps stable and leaves beta null, so a reply without a beta offer reads as
 * null.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.CheckForUpdateResult$Companion;

/** Result model of Shelly.CheckForUpdate (also Sys.GetStatus available_updates). */
public final class CheckForUpdateResult {
    public static final CheckForUpdateResult$Companion Companion = new CheckForUpdateResult$Companion();
    public final FirmwareUpdateInfo stable;
    public final FirmwareUpdateInfo beta;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public CheckForUpdateResult(int seen, FirmwareUpdateInfo stable, FirmwareUpdateInfo beta) {
        this.stable = (seen & 1) == 0 ? null : stable;
        this.beta = (seen & 2) == 0 ? null : beta;
    }
}
