/*
 * Static drawing helpers: drawScaled hands its arguments unchanged to the target, and trailingIcon
 * returns the auto-mirrored right arrow, which flips in right-to-left layouts.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Drawing statics under the files' name. */
public final class GraphicsUtils {
    public static void drawScaled(DrawTarget target, long size, float scale, ClipSpec clip, DrawStage next, Function1 paint) {
        target.drawScaled(size, scale, clip, next, paint);
    }

    /** The settings rows' trailing icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector trailingIcon() {
        return androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
