package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Start (a) and Top (c). */
public final class DefaultArrangements {
    public static final HorizontalArrangementRef a = new HorizontalArrangementRef(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
