/*
 * A two-argument function that casts its first argument to a CurveTarget and its second to a
 * Number, then evaluates the stored curves at that float value through CurveMath.evaluate.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatCurveFunction extends ArityLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Curve[] curves;

    public FloatCurveFunction(Curve[] curves, int i) {
        super(2);
        this.mode = i;
        this.curves = curves;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Curve[] curves = this.curves;
        // Mode 0 passes true as the evaluate flag, and every other mode passes false, so only mode
        // 0 differs.
        switch (this.mode) {
            case 0:
                return CurveMath.evaluate((CurveTarget) obj, true, curves, ((Number) obj2).floatValue());
            default:
                return CurveMath.evaluate((CurveTarget) obj, false, curves, ((Number) obj2).floatValue());
        }
    }
}
