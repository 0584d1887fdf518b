/*
 * Each invoke returns the current distanceFraction of the OrientationCell captured at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A derived-state calculation (kind 25: the refresh indicator's progress). */
public final class ViewSpec implements Function0 {
    private final OrientationCell cell;

    public ViewSpec(int kind, OrientationCell cell) {
        this.cell = cell;
    }

    @Override
    public Object invoke() {
        return cell.distanceFraction();
    }
}
