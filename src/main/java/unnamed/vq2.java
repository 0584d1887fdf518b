package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Static helpers under an obfuscated name. */
public final class vq2 {
    private vq2() {
    }

    /** Set.plus(element). */
    public static <T> Set<T> Y(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
