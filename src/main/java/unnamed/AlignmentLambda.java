/*
 * Centres a size: it ignores its kind and the layout direction and returns half of an Int size,
 * rounded; a size of 5 gives 3.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** An alignment lambda (kind 6: centre). */
public final class AlignmentLambda implements Function2 {
    public AlignmentLambda(int kind) {
    }

    /** (size, layoutDirection): the offset that centres size. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return Math.round((Integer) size / 2f);
    }
}
