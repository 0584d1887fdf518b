/*
 * Holds one shared Measure, built when the class loads: Compose foundation's empty-box measure
 * policy wrapped in MeasureOf.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/** Image's measure policy: a box of the minimum size. */
public final class MutableHolder {
    private MutableHolder() {
    }

    public static final Measure DEFAULT = new MeasureOf(BoxKt.getEmptyBoxMeasurePolicy());
}
