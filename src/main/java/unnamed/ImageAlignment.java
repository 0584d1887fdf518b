/*
 * Passes a Compose Alignment unchanged to AlignmentSpec.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** An Alignment. */
public final class ImageAlignment extends AlignmentSpec {
    public ImageAlignment(Alignment real) {
        super(real);
    }
}
