package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme.typography as SwitchedLambda reads it. */
public final class TypographyLocals {
    private TypographyLocals() {
    }

    public static final ProvidableCompositionLocal LOCAL_TYPOGRAPHY = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Typography((androidx.compose.material3.Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
