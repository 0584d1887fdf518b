/*
 * Builds ordered maps from pairs and removes keys, using Java and Kotlin collection helpers.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** mapOf(pairs). */
public final class MapHelpers {
    public static Map mapOf(EntryPair[] pairs) {
        // LinkedHashMap keeps the pairs' order. A repeated key keeps its first position but takes
        // the value of its last pair.
        Map map = new LinkedHashMap();
        for (EntryPair p : pairs) {
            map.put(p.e, p.f);
        }
        return map;
    }
    private MapHelpers() {
    }

    /** Map.minus(key). */
    public static <K, V> Map<K, V> minus(K key, Map<? extends K, ? extends V> map) {
        return MapsKt.minus(map, key);
    }
}
