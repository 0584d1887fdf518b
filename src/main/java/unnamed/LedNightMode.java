/*
 * Holds decoded night-mode settings. The constructor applies the seen mask, so an absent field
 * gets false, 0 or an empty list; for example, seen 2 keeps only the brightness.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.LedNightMode$Companion;
import java.util.Collections;
import java.util.List;

/** leds.night_mode of the LED UI config. */
public final class LedNightMode {
    public static final LedNightMode$Companion Companion = new LedNightMode$Companion();
    public final boolean enable;
    public final int brightness;
    public final List<String> activeBetween;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public LedNightMode(int seen, boolean enable, int brightness, List<String> activeBetween) {
        this.enable = (seen & 1) == 0 ? false : enable;
        this.brightness = (seen & 2) == 0 ? 0 : brightness;
        // Using an empty list rather than null means activeBetween is never null when its bit is
        // clear.
        this.activeBetween = (seen & 4) == 0 ? Collections.emptyList() : activeBetween;
    }
}
