/*
 * Holds a smoke sensor's status. Each field keeps its argument only when its bit in seen is set,
 * and otherwise stays 0 or false. Seen 5 keeps id and mute, while alarm stays false whatever was
 * passed.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.SmokeStatusResult$Companion;

/** Result model of Smoke.GetStatus. */
public final class SmokeStatusResult {
    public static final SmokeStatusResult$Companion Companion = new SmokeStatusResult$Companion();
    public final int id;
    public final boolean alarm;
    public final boolean mute;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public SmokeStatusResult(int seen, int id, boolean alarm, boolean mute) {
        this.id = (seen & 1) == 0 ? 0 : id;
        this.alarm = (seen & 2) == 0 ? false : alarm;
        this.mute = (seen & 4) == 0 ? false : mute;
    }
}
