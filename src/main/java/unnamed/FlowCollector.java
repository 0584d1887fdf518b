/*
 * parentHandles is a shared WeakHashMap, so an entry disappears once nothing else holds its key.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** The parent handles the flow check walks. */
public final class FlowCollector {
    private FlowCollector() {
    }

    public static final Map parentHandles = new WeakHashMap();
}
