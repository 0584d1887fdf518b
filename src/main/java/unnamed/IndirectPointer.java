/*
 * Immutable wrapper around one packed long, compared, hashed and printed by that long alone.
 */
package unnamed;

public final class IndirectPointer {
    public final long packedValue;

    public IndirectPointer(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IndirectPointer) {
            long otherPacked = ((IndirectPointer) other).packedValue;
            return packedValue == otherPacked;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        // The printed name is IndirectPointerEventData, not the class name.
        return "IndirectPointerEventData(packedValue=" + packedValue + ")";
    }
}
