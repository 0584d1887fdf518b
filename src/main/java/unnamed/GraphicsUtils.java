package unnamed;

/** Drawing statics under the files' name. */
public final class GraphicsUtils {
    public static void drawScaled(DrawTarget target, long size, float scale, ClipSpec clip, DrawStage next, OneArgFunction paint) {
        target.drawScaled(size, scale, clip, next, paint);
    }

    /** The settings rows' trailing icon (a placeholder). */
    public static androidx.compose.ui.graphics.vector.ImageVector trailingIcon() {
        return PlaceholderIcons.of("trailing");
    }
}
