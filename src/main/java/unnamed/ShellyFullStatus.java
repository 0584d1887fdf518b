/*
 * Holds the sys and cloud parts of a full status reply, and each is kept only when its presence
 * bit is set. Seen 1 keeps sys and leaves cloud null; seen 3 keeps both.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.ShellyFullStatus$Companion;

/** Result model of Shelly.GetStatus (the parts read). */
public final class ShellyFullStatus {
    public static final ShellyFullStatus$Companion Companion = new ShellyFullStatus$Companion();
    public final SysStatus sys;
    public final CloudStatusResult cloud;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public ShellyFullStatus(int seen, SysStatus sys, CloudStatusResult cloud) {
        this.sys = (seen & 1) == 0 ? null : sys;
        this.cloud = (seen & 2) == 0 ? null : cloud;
    }
}
