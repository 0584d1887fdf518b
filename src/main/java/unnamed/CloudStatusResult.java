/*
 * Holds whether the cloud link is connected, from a Cloud.GetStatus reply. With bit 0 of seen
 * clear, connected reads false, so a missing field looks the same as disconnected.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.CloudStatusResult$Companion;

/** Result model of Cloud.GetStatus. */
public final class CloudStatusResult {
    public static final CloudStatusResult$Companion Companion = new CloudStatusResult$Companion();
    public final boolean connected;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public CloudStatusResult(int seen, boolean connected) {
        this.connected = (seen & 1) == 0 ? false : connected;
    }
}
