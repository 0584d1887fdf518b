/*
 * Turns Compose's cached Box measure policy into this program's Measure type, handing the library
 * its own alignment value taken from the spec.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/** Box's measure policy. */
public final class Policies {
    private Policies() {
    }

    public static Measure boxPolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return new MeasureOf(BoxKt.maybeCachedBoxMeasurePolicy(alignment.real, propagateMinConstraints));
    }
}
