/*
 * Holds the LED mode string and night-mode settings. Each stays null when its seen bit is clear;
 * for example, seen 1 gives a mode with a null nightMode.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.LedUiLeds$Companion;

/** leds of the LED UI config. */
public final class LedUiLeds {
    public static final LedUiLeds$Companion Companion = new LedUiLeds$Companion();
    public final String mode;
    public final LedNightMode nightMode;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public LedUiLeds(int seen, String mode, LedNightMode nightMode) {
        this.mode = (seen & 1) == 0 ? null : mode;
        this.nightMode = (seen & 2) == 0 ? null : nightMode;
    }
}
