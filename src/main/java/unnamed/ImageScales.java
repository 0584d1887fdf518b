/*
 * Holds shared ContentScale wrappers; standard is created once, when the class loads.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** ContentScale's values. */
public final class ImageScales {
    private ImageScales() {
    }

    /** Image's default, Fit. */
    public static final ImageScale standard = new ImageScale(ContentScale.Companion.getFit());
}
