/*
 * Holds a switch's status: id, output, power, energy counter, and timer start and duration. Each
 * field keeps its argument only when its bit in seen is set, with bits 0 to 5 in field order;
 * otherwise id is 0, output is false and the rest are null. Seen 3 keeps id and output and nulls
 * the four optional values. Seen 10 keeps output and aenergy and leaves id at 0.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.SwitchStatusResult$Companion;

/** Result model of Switch.GetStatus. */
public final class SwitchStatusResult {
    public static final SwitchStatusResult$Companion Companion = new SwitchStatusResult$Companion();
    public final int id;
    public final boolean output;
    public final Double apower;
    public final SwitchCounts aenergy;
    public final Double timerStartedAt;
    public final Double timerDuration;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public SwitchStatusResult(int seen, int id, boolean output, Double apower, SwitchCounts aenergy, Double timerStartedAt, Double timerDuration) {
        this.id = (seen & 1) == 0 ? 0 : id;
        this.output = (seen & 2) == 0 ? false : output;
        this.apower = (seen & 4) == 0 ? null : apower;
        this.aenergy = (seen & 8) == 0 ? null : aenergy;
        this.timerStartedAt = (seen & 16) == 0 ? null : timerStartedAt;
        this.timerDuration = (seen & 32) == 0 ? null : timerDuration;
    }
}
