package unnamed;

import androidx.compose.ui.Alignment;

/** An Alignment.Vertical. */
public final class VerticalAlignment {
    public final Alignment.Vertical real;

    public VerticalAlignment(Alignment.Vertical real) {
        this.real = real;
    }
}
