/*
 * Stores the anchor map reference it is given, so later changes to that map show through.
 */
package unnamed;

import java.util.Map;

/** DraggableAnchors from a map. */
public final class SheetAnchors {
    public final Map anchors;

    public SheetAnchors(Map anchors) {
        this.anchors = anchors;
    }
}
