/*
 * Holds whether the switch was on before the set call. With bit 0 of seen clear, wasOn is false
 * whatever was passed.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.SwitchSetResult$Companion;

/** Result model of Switch.Set. */
public final class SwitchSetResult {
    public static final SwitchSetResult$Companion Companion = new SwitchSetResult$Companion();
    public final boolean wasOn;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public SwitchSetResult(int seen, boolean wasOn) {
        this.wasOn = (seen & 1) == 0 ? false : wasOn;
    }
}
