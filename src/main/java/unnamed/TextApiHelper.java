/*
 * Static one-line wrappers over Android text-layout, input-method and accessibility APIs. Two
 * builder factories return fresh builders, the boring-layout helpers fix some framework arguments,
 * and the rest cast or forward unchanged.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class TextApiHelper {
   public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
      return new LineBreakConfig.Builder();
   }

   public static BoringLayout.Metrics getBoringMetrics(CharSequence sequence, TextPaint paint, TextDirectionHeuristic heuristic) {
      // Passes true for fallback line spacing and no metrics to reuse. The framework returns null
      // when the text cannot use a boring layout, so callers must handle null.
      return BoringLayout.isBoring(sequence, paint, heuristic, true, (BoringLayout.Metrics)null);
   }

   public static BoringLayout newBoringLayout(CharSequence sequence, TextPaint paint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
      // Spacing multiplier 1.0 and extra 0.0 leave line spacing unchanged; the trailing true turns
      // on fallback line spacing, matching getBoringMetrics.
      return new BoringLayout(sequence, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth, true);
   }

   public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
      // Unchecked cast: an object of any other type throws ClassCastException here.
      return (AccessibilityManager.AccessibilityServicesStateChangeListener)listener;
   }

   public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
      return new EditorBoundsInfo.Builder();
   }

   public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
      builder.setLineBreakConfig(config);
   }
}
