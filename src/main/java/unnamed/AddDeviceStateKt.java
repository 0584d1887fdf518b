/*
 * Null-safe equality: two nulls are equal, a single null is not, and otherwise a.equals(b)
 * decides.
 */
package unnamed;

import java.util.Objects;

/** Intrinsics.areEqual as the data classes' equals calls it. */
public final class AddDeviceStateKt {
    public static boolean nullSafeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
