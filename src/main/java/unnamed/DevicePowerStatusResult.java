/*
 * Response model with a two-bit presence mask: bit 1 keeps id, otherwise 0, and bit 2 keeps
 * battery, otherwise null. Seen 2 gives id 0 with the battery kept.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.DevicePowerStatusResult$Companion;

/** Result model of DevicePower.GetStatus. */
public final class DevicePowerStatusResult {
    public static final DevicePowerStatusResult$Companion Companion = new DevicePowerStatusResult$Companion();
    public final int id;
    public final BatteryStatus battery;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public DevicePowerStatusResult(int seen, int id, BatteryStatus battery) {
        this.id = (seen & 1) == 0 ? 0 : id;
        this.battery = (seen & 2) == 0 ? null : battery;
    }
}
