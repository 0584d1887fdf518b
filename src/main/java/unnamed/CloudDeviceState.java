/*
 * Holds one device's online, output and power values as the cloud reports them. Bit 0 of seen
 * governs online, bit 1 output and bit 2 apower. For example, seen 3 with apower 12.5 keeps online
 * and output but leaves apower null, so missing power reads as unknown rather than zero.
 */
package unnamed;

import bravarel.hestia.data.cloud.ShellyCloudClient$CloudDeviceState$Companion;

/** ShellyCloudClient.CloudDeviceState: a device's switch channel as the cloud reports it. */
public final class CloudDeviceState {
    public static final ShellyCloudClient$CloudDeviceState$Companion Companion = new ShellyCloudClient$CloudDeviceState$Companion();
    public final boolean online;
    public final boolean output;
    public final Double apower;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public CloudDeviceState(int seen, boolean online, boolean output, Double apower) {
        this.online = (seen & 1) == 0 ? false : online;
        this.output = (seen & 2) == 0 ? false : output;
        this.apower = (seen & 4) == 0 ? null : apower;
    }
}
