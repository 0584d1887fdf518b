/*
 * Holds shared alignment constants and a context-key combiner under fixed names.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/** Constants under the names SwitchedLambda reads. */
public final class CommonConstants {
    private CommonConstants() {
    }

    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    /**
     * CENTER wraps the two-axis centre alignment, while START is horizontal only.
     */
    public static final ImageAlignment CENTER = new ImageAlignment(Alignment.Companion.getCenter());
    /** Job's context key as the flow check compares it. */
    public static final Function2 JOB_KEY = (a, b) -> null;
}
