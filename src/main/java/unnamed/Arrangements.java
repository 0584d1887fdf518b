package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's values. */
public final class Arrangements {
    private Arrangements() {
    }

    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
}
