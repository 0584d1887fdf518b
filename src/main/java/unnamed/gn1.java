package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** mapOf(pairs). */
public final class gn1 {
    public static Map X(p22[] pairs) {
        Map map = new LinkedHashMap();
        for (p22 p : pairs) {
            map.put(p.e, p.f);
        }
        return map;
    }
}
