/*
 * Holds the cloud enable flag and server of a Cloud.GetConfig reply. A field whose bit in seen is
 * clear takes false or null: seen 1 keeps enable and leaves server null.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.CloudConfigResult$Companion;

/** Result model of Cloud.GetConfig. */
public final class CloudConfigResult {
    public static final CloudConfigResult$Companion Companion = new CloudConfigResult$Companion();
    public final boolean enable;
    public final String server;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public CloudConfigResult(int seen, boolean enable, String server) {
        this.enable = (seen & 1) == 0 ? false : enable;
        this.server = (seen & 2) == 0 ? null : server;
    }
}
