package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment's values. */
public final class Alignments {
    private Alignments() {
    }

    public static final AlignmentSpec Center = new AlignmentSpec(Alignment.Companion.getCenter());
    public static final AlignmentSpec TopStart = new AlignmentSpec(Alignment.Companion.getTopStart());
    public static final VerticalAlignment CenterVertically = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();
}
