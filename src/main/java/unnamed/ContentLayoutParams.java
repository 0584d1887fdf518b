/*
 * One shared layout-params instance that sizes the content to wrap its content in both width and
 * height.
 */
package unnamed;

import android.view.ViewGroup;

/** The layout parameters of an activity's Compose content. */
public final class ContentLayoutParams {
    public static final ViewGroup.LayoutParams WRAP_CONTENT = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
