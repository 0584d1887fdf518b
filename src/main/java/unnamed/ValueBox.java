package unnamed;

/** An Offset (packedValue). */
public final class ValueBox {
    public final long packedValue;

    public ValueBox(long packedValue) {
        this.packedValue = packedValue;
    }
}
