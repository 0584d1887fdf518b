/*
 * Wraps a Compose ContentScale in the package's Sentinel type.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** A ContentScale. */
public final class ImageScale extends Sentinel {
    public ImageScale(ContentScale scale) {
        super(scale);
    }
}
