/*
 * Wraps a Compose FlingBehavior, which callers use directly through real.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;

/** A snapping FlingBehavior. */
public final class SnapBehavior {
    public final FlingBehavior real;

    public SnapBehavior(FlingBehavior real) {
        this.real = real;
    }
}
