/*
 * A one-argument compose function for the refresh arrow; invoke returns Unit.INSTANCE for any draw
 * scope.
 */
package unnamed;

import kotlin.Unit;

/** The refresh indicator's arrow drawing (kind 2). */
public final class SwatchDrawer implements ComposeFunction {
    public SwatchDrawer(OrientationCell cell, androidx.compose.runtime.State progress, long color, Edge path, int kind) {
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
