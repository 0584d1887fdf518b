/*
 * Turns a packed long argument into a scaled draw call. On each invoke it reads the current target
 * from the holder and passes it, along with the stored scale, clip, next stage and paint callback,
 * to GraphicsUtils.drawScaled.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class ScaledPainter implements Function1 {
    public final ClipSpec clip;
    public final DrawStage next;
    public final Function1 paint;
    public final float scale;
    public final ObjectHolder source;

    public ScaledPainter(ObjectHolder source, float f, ClipSpec clip, DrawStage next, Function1 paint) {
        this.source = source;
        this.scale = f;
        this.clip = clip;
        this.next = next;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = (Long) obj;
        // The holder is read at call time, not at construction, and an empty holder throws
        // NullPointerException before any drawing happens.
        DrawTarget target = (DrawTarget) this.source.value;
        Objects.requireNonNull(target);
        GraphicsUtils.drawScaled(target, longValue, this.scale, this.clip, this.next, this.paint);
        return VoidResult.INSTANCE;
    }
}
