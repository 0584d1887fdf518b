package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** mapOf(pairs). */
public final class gn1 {
    public static Map X(p22[] pairs) {
        Map map = new LinkedHashMap();
        for (p22 p : pairs) {
            map.put(p.e, p.f);
        }
        return map;
    }
    private gn1() {
    }

    /** Map.minus(key). */
    public static <K, V> Map<K, V> Y(K key, Map<? extends K, ? extends V> map) {
        return MapsKt.minus(map, key);
    }
}
