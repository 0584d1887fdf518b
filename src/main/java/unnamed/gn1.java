package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Static helpers under an obfuscated name. */
public final class gn1 {
    private gn1() {
    }

    /** Map.minus(key). */
    public static <K, V> Map<K, V> Y(K key, Map<? extends K, ? extends V> map) {
        return MapsKt.minus(map, key);
    }
}
