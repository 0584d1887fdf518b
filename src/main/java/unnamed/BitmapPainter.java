/*
 * Wraps an Android Bitmap as a Compose ImageBitmap once, at construction, so Compose drawing code
 * can use it through image.
 */
package unnamed;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/** An ImageBitmap (Bitmap.asImageBitmap). */
public final class BitmapPainter {
    public final ImageBitmap image;

    public BitmapPainter(Bitmap bitmap) {
        image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    }
}
