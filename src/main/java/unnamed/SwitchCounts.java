/*
 * Holds the total energy count, kept only when bit 0 of seen is set. Seen 0 leaves total null even
 * when a value was passed.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.SwitchCounts$Companion;

/** Energy counter (aenergy) of Switch.GetStatus. */
public final class SwitchCounts {
    public static final SwitchCounts$Companion Companion = new SwitchCounts$Companion();
    public final Double total;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public SwitchCounts(int seen, Double total) {
        this.total = (seen & 1) == 0 ? null : total;
    }
}
