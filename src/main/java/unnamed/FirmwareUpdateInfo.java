/*
 * Holds the version of one offered firmware, decoded with a presence bitmask.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.FirmwareUpdateInfo$Companion;

/** One offered firmware of Shelly.CheckForUpdate. */
public final class FirmwareUpdateInfo {
    public static final FirmwareUpdateInfo$Companion Companion = new FirmwareUpdateInfo$Companion();
    public final String version;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public FirmwareUpdateInfo(int seen, String version) {
        // With seen 1 the version is kept, and with seen 0 it is null even if a string was passed.
        this.version = (seen & 1) == 0 ? null : version;
    }
}
