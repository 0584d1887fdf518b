/*
 * Holds two Compose layout arrangements as constants: start, wrapped in HorizontalArrangementRef,
 * and top, kept as the library's own object.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Start (START) and Top (TOP). */
public final class DefaultArrangements {
    public static final HorizontalArrangementRef START = new HorizontalArrangementRef(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
}
