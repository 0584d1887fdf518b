/*
 * Gives Java callers Material 3's TextButton under a plain name, plus a kotlin.Pair builder.
 * textButton passes null for the elevation, border, padding and interaction-source slots and
 * passes the rest straight through. The changed and defaults masks must therefore be built for
 * TextButton's own parameter list.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** TextButton and helpers under these names. */
public final class ButtonsKt {
    private ButtonsKt() {
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, ..., content); the masks are TextButton's own (content is its 10th parameter). */
    public static void textButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            Object others, Function3 content, Composer composer, int changed, int defaults) {
        // TextButton uses its own default for a parameter only where the matching bit of defaults
        // is set. The nulls passed here are replaced only in those slots.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, (ButtonElevation) null, (BorderStroke) null, (PaddingValues) null,
                (MutableInteractionSource) null, content, composer, changed, defaults);
    }

    public static void listContent(ListHolder holder, Composer composer, int changed) {
        throw new UnsupportedOperationException("no caller shows this list composable");
    }

    /**
     * Builds a kotlin.Pair for Kotlin APIs that take pairs: pairOf(a, b) has first a and second b.
     */
    public static Object pairOf(Object first, Object second) {
        return new Pair(first, second);
    }
}
