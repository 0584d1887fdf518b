/*
 * Supplies a composition local that, when nothing provides it, reads the current Material
 * typography and wraps it in a new TypeScale.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme.typography as ImageDrawer reads it. */
public final class TypeLocals {
    private TypeLocals() {
    }

    /**
     * Being computed, the default follows LocalTypography wherever that is provided; providing
     * LocalTypeScale itself overrides it.
     */
    public static final ProvidableCompositionLocal LocalTypeScale = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypeScale(scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
