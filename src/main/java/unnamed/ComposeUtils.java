package unnamed;

import java.util.Objects;

/**
 * Static forwarders that the decompiled code calls by these names.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Intrinsics.areEqual. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
