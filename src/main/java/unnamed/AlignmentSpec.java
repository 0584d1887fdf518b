/*
 * Holds a Compose Alignment, unchanged, in its real field.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** An Alignment. */
public class AlignmentSpec {
    public final Alignment real;

    public AlignmentSpec(Alignment real) {
        this.real = real;
    }
}
