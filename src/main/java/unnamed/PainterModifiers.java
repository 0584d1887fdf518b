/*
 * Calls Compose's paint modifier with sizeToIntrinsics fixed to true. It unwraps the alignment and
 * scale holders to their underlying values and wraps the result in the local Modifier type.
 */
package unnamed;

import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.ColorFilter;

/** Modifier.paint(painter, sizeToIntrinsics = true, alignment, contentScale, alpha, colorFilter). */
public final class PainterModifiers {
    private PainterModifiers() {
    }

    public static Modifier paint(androidx.compose.ui.Modifier modifier, ComposeKey painter, AlignmentSpec alignment, Sentinel scale, float alpha,
            ColorFilter colorFilter, int defaults) {
        return Modifier.of(PainterModifierKt.paint(modifier, painter, true, alignment.real, scale.scale, alpha, colorFilter));
    }
}
