/*
 * Holds an optional ContentScale; the no-argument constructor leaves scale null, and that null
 * marks the empty instance.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** A ContentScale (scale); the composer's empty marker (EmptySlotMarker.a) is one without a scale. */
public class Sentinel {
    public final ContentScale scale;

    public Sentinel() {
        this(null);
    }

    public Sentinel(ContentScale scale) {
        this.scale = scale;
    }
}
