/*
 * Reads two styles from a Material3 Typography once at construction: headlineSmall as
 * headlineStyle and labelMedium as labelStyle.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** Material typography as SwitchedLambda reads it. */
public final class Typography {
    public final TextStyle headlineStyle;
    public final TextStyle labelStyle;

    public Typography(androidx.compose.material3.Typography real) {
        headlineStyle = real.getHeadlineSmall();
        labelStyle = real.getLabelMedium();
    }
}
