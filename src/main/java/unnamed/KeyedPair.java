/*
 * Pairs a map with a separate key list, both untyped and fixed at construction.
 */
package unnamed;

/** A map with the order of its keys (Kotlin's Pair). */
public final class KeyedPair {
    public final Object map;
    public final Object keys;

    public KeyedPair(Object map, Object keys) {
        this.map = map;
        this.keys = keys;
    }
}
