package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** Modifier.weight(weight, fill) of a Row / Column child. */
public final class he1 extends up1 {
    public he1(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
