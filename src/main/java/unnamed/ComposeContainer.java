/*
 * Gives access to a map from layout nodes to the view holders that host them in one Android view.
 */
package unnamed;

import java.util.Map;

/** The Android view that holds the Compose views (layout node to view holder map). */
public interface ComposeContainer {
    Map getLayoutNodeToHolder();
}
