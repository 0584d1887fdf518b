/*
 * Clips a modifier's drawing to its bounds and wraps the result in the package's Modifier type.
 */
package unnamed;

import androidx.compose.ui.draw.ClipKt;

/** Modifier.clipToBounds. */
public final class IconFactory {
    private IconFactory() {
    }

    public static Modifier clip(androidx.compose.ui.Modifier modifier) {
        return Modifier.of(ClipKt.clipToBounds(modifier));
    }
}
