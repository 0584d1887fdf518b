/*
 * Wraps Material 3 switch colours in one app type.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;

/** SwitchColors. */
public final class SwitchOptions {
    public final SwitchColors real;

    public SwitchOptions(SwitchColors real) {
        this.real = real;
    }
}
