package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Start (a) and Top (c). */
public final class pi {
    public static final ki a = new ki(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
