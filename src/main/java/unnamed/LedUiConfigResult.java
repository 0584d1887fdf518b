/*
 * Holds the decoded leds section, built through the seen-mask constructor. leds is null whenever
 * bit 0 of seen is clear, so readers must check it.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.LedUiConfigResult$Companion;

/** Result model of the LED UI component's GetConfig (e.g. PLUGS_UI.GetConfig). */
public final class LedUiConfigResult {
    public static final LedUiConfigResult$Companion Companion = new LedUiConfigResult$Companion();
    public final LedUiLeds leds;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public LedUiConfigResult(int seen, LedUiLeds leds) {
        this.leds = (seen & 1) == 0 ? null : leds;
    }
}
