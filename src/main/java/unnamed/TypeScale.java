package unnamed;

import androidx.compose.material3.Typography;

/** Material typography as ImageDrawer reads it. */
public final class TypeScale {
    public final TextStyleSpec labelStyle;

    public TypeScale(Typography real) {
        labelStyle = new TextStyleSpec(real.getLabelLarge());
    }
}
