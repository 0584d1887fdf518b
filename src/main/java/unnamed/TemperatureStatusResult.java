/*
 * Holds the id and tC of a status result, keeping each passed value only where its bit in seen is
 * set.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.TemperatureStatusResult$Companion;

/** Result model of Temperature.GetStatus. */
public final class TemperatureStatusResult {
    public static final TemperatureStatusResult$Companion Companion = new TemperatureStatusResult$Companion();
    public final int id;
    public final Double tC;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public TemperatureStatusResult(int seen, int id, Double tC) {
        // With seen = 1, id keeps its argument while tC becomes null; seen = 0 gives id 0 and tC
        // null.
        this.id = (seen & 1) == 0 ? 0 : id;
        this.tC = (seen & 2) == 0 ? null : tC;
    }
}
