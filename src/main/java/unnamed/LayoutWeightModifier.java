/*
 * Wraps Compose's LayoutWeightElement for the given weight and fill flag in the project's
 * DelegatingModifier.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** Modifier.weight(weight, fill) of a Row / Column child. */
public final class LayoutWeightModifier extends DelegatingModifier {
    public LayoutWeightModifier(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
