/*
 * Holds the battery fields of a DevicePower.GetStatus reply. For example, seen 2 with percent 80
 * gives volts null and percent 80, because bit 0 is clear.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.BatteryStatus$Companion;

/** Battery part of DevicePower.GetStatus. */
public final class BatteryStatus {
    public static final BatteryStatus$Companion Companion = new BatteryStatus$Companion();
    public final Double volts;
    public final int percent;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public BatteryStatus(int seen, Double volts, int percent) {
        this.volts = (seen & 1) == 0 ? null : volts;
        this.percent = (seen & 2) == 0 ? 0 : percent;
    }
}
